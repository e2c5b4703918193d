/*
 * Holds a barcode's symbology and decoded text, and turns either a vision format flag or the digit
 * count of a retail code into a Format. Both factory paths return null when they cannot map the
 * input, so callers must check the result before use.
 */
package it.gallafen.android.models;

import java.io.Serializable;

public class Barcode implements Serializable {
    private Format format;
    private String data;

    public Format getFormat() {
        return format;
    }

    public void setFormat(Format format) {
        this.format = format;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Barcode(Format format, String data) {
        this.format = format;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Barcode [format=" + format + ", data=" + data + "]";
    }

    // visionFormat is the vision API's barcode format flag
    public static Barcode createFromVision(String data, int visionFormat) {
        switch (visionFormat) {
            case 1:
                return new Barcode(Format.CODE_128, data);
            case 2:
                return new Barcode(Format.CODE_39, data);
            case 4:
                return new Barcode(Format.CODE_93, data);
            case 8:
                return new Barcode(Format.CODABAR, data);
            case 16:
                return new Barcode(Format.DATA_MATRIX, data);
            case 32:
                return new Barcode(Format.EAN_13, data);
            case 64:
                return new Barcode(Format.EAN_8, data);
            case 128:
                return new Barcode(Format.ITF, data);
            case 256:
                return new Barcode(Format.QR_CODE, data);
            case 512:
                return new Barcode(Format.UPC_A, data);
            case 1024:
                return new Barcode(Format.UPC_E, data);
            default:
                return null;
        }
    }

    /**
     * Guesses the format from length alone: 12 characters give UPC_A, 13 EAN_13, 8 EAN_8 and 7
     * UPC_E, with no check of digits or check digit. Any other length returns null, and a null
     * argument throws NullPointerException.
     */
    public static Format getFormatFromBarcode(String Barcode){
        switch (Barcode.length()){
            case 12:
                return Format.UPC_A;
            case 13:
                return Format.EAN_13;
            case 8:
                return Format.EAN_8;
            case 7:
                return Format.UPC_E;
        }
        return null;
    }


    public enum Format {
        CODE_128, CODE_39, CODE_93, CODABAR, DATA_MATRIX, EAN_13, EAN_8, ITF, QR_CODE, UPC_A, UPC_E, PDF417, AZTEC;
    }

}
