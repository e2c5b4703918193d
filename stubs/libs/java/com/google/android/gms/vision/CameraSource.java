package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.ImageFormat;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Stand-in for Mobile Vision's CameraSource (play-services-vision-common), built in place of the
 * library's class: the device's camera, which has no picture here. show() puts a code in front of
 * it: the started camera hands its detector one frame, in which the BarcodeDetector stand-in finds
 * that code, and from there the detector's processor set by the app runs as on a device.
 */
public class CameraSource {

    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    private static CameraSource started;
    private static Object inView;
    private static int frames;

    private final Detector<?> detector;
    private final Size previewSize;

    private CameraSource(Detector<?> detector, Size previewSize) {
        this.detector = detector;
        this.previewSize = previewSize;
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        started = this;
        return this;
    }

    public void stop() {
        if (started == this) {
            started = null;
        }
    }

    public void release() {
        stop();
        detector.release();
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    /**
     * Holds the code (a barcode.Barcode) in front of the camera for one frame.
     *
     * @return false when no camera is started, so nothing was seen.
     */
    public static boolean show(Object code) {
        CameraSource camera = started;
        if (camera == null) {
            return false;
        }
        int width = camera.previewSize.getWidth();
        int height = camera.previewSize.getHeight();
        inView = code;
        try {
            camera.detector.receiveFrame(new Frame.Builder()
                    .setImageData(ByteBuffer.allocate(width * height * 3 / 2), width, height, ImageFormat.NV21)
                    .setId(++frames)
                    .build());
        } finally {
            inView = null;
        }
        return true;
    }

    /**
     * What the frame being detected shows, or null.
     */
    public static Object inView() {
        return inView;
    }

    public static class Builder {
        private final Detector<?> detector;
        private int width = 1024;
        private int height = 768;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, new Size(width, height));
        }
    }
}
