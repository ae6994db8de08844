/*
 * Plain stand-in for the vision library's camera (com.google.android.gms.vision), a device: start
 * takes the frame from the image file named by the system property camera.image and hands it to
 * the detector on the main thread, unless stopped first; with no such image the camera fails.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {

    private final Detector<?> detector;
    private volatile boolean running;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        String path = System.getProperty("camera.image");
        final Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        if (frame == null) {
            throw new IOException("Camera not available: " + path);
        }
        running = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (running) {
                detector.receiveFrame(frame);
            }
        });
        return this;
    }

    public void stop() {
        running = false;
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
