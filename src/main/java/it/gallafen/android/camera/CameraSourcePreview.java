package it.gallafen.android.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

/**
 * Shows a CameraSource's preview on a SurfaceView that fills this view, scaled to cover it and
 * centred (the edges of the picture may be cut). The camera starts once both start() has been
 * called and the surface exists, whichever comes last. Callers must hold the camera permission.
 */
public class CameraSourcePreview extends ViewGroup {
    private static final Logger LOGGER = LoggerFactory.getLogger(CameraSourcePreview.class);

    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource) throws IOException {
        if (this.cameraSource != null && this.cameraSource != cameraSource) {
            this.cameraSource.stop();
        }
        this.cameraSource = cameraSource;
        startRequested = true;
        startIfReady();
    }

    /**
     * Stops the camera; the CameraSource is forgotten and is not released here.
     */
    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
            cameraSource = null;
        }
        startRequested = false;
    }

    @SuppressLint("MissingPermission")
    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable && cameraSource != null) {
            cameraSource.start(surfaceView.getHolder());
            startRequested = false;
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int previewWidth = width;
        int previewHeight = height;
        Size size = cameraSource != null ? cameraSource.getPreviewSize() : null;
        if (size != null && size.getWidth() > 0 && size.getHeight() > 0) {
            // The camera's sizes are landscape; in portrait its width runs along our height.
            boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            float sourceWidth = portrait ? size.getHeight() : size.getWidth();
            float sourceHeight = portrait ? size.getWidth() : size.getHeight();
            float scale = Math.max(width / sourceWidth, height / sourceHeight);
            previewWidth = Math.round(sourceWidth * scale);
            previewHeight = Math.round(sourceHeight * scale);
        }
        int x = (width - previewWidth) / 2;
        int y = (height - previewHeight) / 2;
        surfaceView.layout(x, y, x + previewWidth, y + previewHeight);
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                LOGGER.error("Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceAvailable = false;
        }
    }
}
