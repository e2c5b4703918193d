/*
 * Turns a text into a barcode Bitmap of the requested size. The format chooses one of the shared
 * ZXing writers, and the resulting bit matrix is copied pixel by pixel into an ARGB bitmap, with
 * set bits drawn black and clear bits drawn white. Contents the writer rejects give null instead
 * of an exception.
 */
package it.gallafen.android.barcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.UPCAWriter;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeEncoder {


    private static EAN13Writer ean13Writer = new EAN13Writer ();
    private static EAN8Writer ean8Writer = new EAN8Writer ();
    /**
     * Used for every format that is not EAN-8, EAN-13 or CODE-128.
     */
    private static UPCAWriter upceWriter = new UPCAWriter ();
    private static Code128Writer code128Writer = new Code128Writer();
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    /**
     * Static and shared by all calls, holding the matrix from the most recent encode.
     */
    private static BitMatrix result;

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Null contents give a null bitmap, so callers must handle null whether the input is
        // missing or rejected.
        if (contents == null) {
            return null;
        }

        Map<EncodeHintType, Object> hints = null;
        // A character-set hint is added only when the text needs UTF-8; otherwise hints stay null
        // and the writer uses its default.
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        if(format.equals(BarcodeFormat.EAN_8)){
            try {
                result= ean8Writer.encode(contents, format, width, height, hints);
            }catch (IllegalArgumentException iae)
            {
                return null;
            }
            
        }else if(format.equals(BarcodeFormat.EAN_13)){
            try {
                result = ean13Writer.encode(contents, format, width, height, hints);
            }catch (IllegalArgumentException iae)
            {
                return null;
            }

        } else if(format.equals(BarcodeFormat.CODE_128)){
            try {
                result = code128Writer.encode(contents, format, width, height, hints);
            }catch (IllegalArgumentException iae)
            {
                return null;
            }

        } else{
            try {
                result = upceWriter.encode(contents, format, width, height, hints);
            }catch (IllegalArgumentException iae)
            {
                return null;
            }
        }

       // The matrix size can differ from the requested width and height, so the bitmap takes its
       // size from the matrix.
       int width1 = result.getWidth();
        int height1 = result.getHeight();
        int[] pixels = new int[width1 * height1];
        for (int y = 0; y < height1; y++) {
            // Row-major layout: with a matrix width of 100, pixel (x=5, y=2) goes to index 2*100+5
            // = 205.
            int offset = y * width1;
            for (int x = 0; x < width1; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);
        // The stride equals the width, matching the row-major layout of the pixels array.
        bitmap.setPixels(pixels, 0, width1, 0, 0, width1, height1);
        return bitmap;
    }

    /**
     * Returns "UTF-8" as soon as one character lies above 0xFF, or null if none does. For example
     * "café" stays null because é is 0xE9, while "€5" returns "UTF-8" because € is 0x20AC.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

}
