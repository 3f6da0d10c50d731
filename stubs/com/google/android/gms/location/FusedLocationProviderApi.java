// Stands in for the fused location service of Google Play services (play-services-location), which
// can't run here: the older
// GoogleApiClient form of the fused location calls, fed like FusedLocationProviderClient.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        new FusedLocationProviderClient(client.getContext()).request(request, listener, listener::onLocationChanged, client.getLooper());
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        new FusedLocationProviderClient(client.getContext()).remove(listener);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationCallback callback) {
        new FusedLocationProviderClient(client.getContext()).remove(callback);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
}
