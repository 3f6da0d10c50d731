// Stands in for com.devs.mdmanager (map-drawing library, not served): one boundary point of a drawn
// polygon, in the server's field names.
package com.devs.mdmanager;

public class tbl_PolygonLatLogAndOrderIdDetails {
    private String OrderId;
    private String Photo_Lattitude;
    private String Photo_Longitude;
    private String Title;
    private String VerificationStatus;

    public tbl_PolygonLatLogAndOrderIdDetails(String orderId, String photo_Lattitude, String photo_Longitude, String title, String verificationStatus) {
        OrderId = orderId;
        Photo_Lattitude = photo_Lattitude;
        Photo_Longitude = photo_Longitude;
        Title = title;
        VerificationStatus = verificationStatus;
    }

    public String getOrderId() { return OrderId; }

    public String getPhoto_Lattitude() { return Photo_Lattitude; }

    public String getPhoto_Longitude() { return Photo_Longitude; }

    public String getTitle() { return Title; }

    public String getVerificationStatus() { return VerificationStatus; }
}
