// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX camera-lifecycle, not
// served here). The camera is a device: setImage puts a picture in front of it, and every bound
// ImageAnalysis gets that picture as one frame when it is bound and whenever a new one is set.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static Bitmap image;
    private final List<UseCase> bound = new ArrayList<>();

    /** Sets the picture the camera sees (from a test or the start command). */
    public static synchronized void setImage(Bitmap bitmap) {
        image = bitmap;
        INSTANCE.deliver(new ArrayList<>(INSTANCE.bound));
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
            public boolean cancel(boolean interrupt) { return false; }
            public boolean isCancelled() { return false; }
            public boolean isDone() { return true; }
            public ProcessCameraProvider get() { return INSTANCE; }
            public ProcessCameraProvider get(long timeout, TimeUnit unit) { return INSTANCE; }
        };
    }

    public synchronized void unbindAll() {
        bound.clear();
    }

    public synchronized Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        List<UseCase> added = Arrays.asList(useCases);
        bound.addAll(added);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner o) {
                synchronized (ProcessCameraProvider.this) {
                    bound.removeAll(added);
                }
            }
        });
        deliver(added);
        return new Camera() {
        };
    }

    private void deliver(List<UseCase> useCases) {
        if (image == null) return;
        for (UseCase useCase : useCases)
            if (useCase instanceof ImageAnalysis) ((ImageAnalysis) useCase).takeFrame(image);
    }
}
