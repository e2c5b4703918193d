package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

/**
 * Stand-in for Mobile Vision's BarcodeDetector (play-services-vision), built in place of the
 * library's class, whose detection runs in Google Play services' native code: in a frame of the
 * CameraSource stand-in it finds the code shown, when its format is one asked for. The library's
 * Detector base hands what it finds to the processor the app set.
 */
public final class BarcodeDetector extends Detector<Barcode> {

    private static int trackingIds;

    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        Object seen = CameraSource.inView();
        if (seen instanceof Barcode && (formats == Barcode.ALL_FORMATS || (((Barcode) seen).format & formats) != 0)) {
            found.append(++trackingIds, (Barcode) seen);
        }
        return found;
    }

    @Override
    public boolean isOperational() {
        return true;
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
