/*
 * Turns barcode data into the app's Barcode model in two ways. One converts a Google Mobile Vision
 * detection result by mapping its format constant to the matching Barcode.Format and keeping the
 * raw value. The other guesses a retail format from nothing but the length of a string. Both
 * return null when no case matches.
 */
package it.gallafen.android.helpers;

import it.gallafen.android.models.Barcode;

public class BarcodeHelper {
  /**
   * For example, a result whose format is EAN_8 and raw value is "96385074" becomes Barcode(EAN_8,
   * "96385074"). Formats without a case here fall through the switch and give null, so callers
   * must check.
   */
  public Barcode createFromVisionBarcode(com.google.android.gms.vision.barcode.Barcode result) {
    Barcode barcode = null;
    switch (result.format) {
      case com.google.android.gms.vision.barcode.Barcode.CODE_128:
        barcode = new Barcode(
            Barcode.Format.CODE_128,
            result.rawValue
        );
        break;
      case com.google.android.gms.vision.barcode.Barcode.CODE_39:
        barcode = new Barcode(
            Barcode.Format.CODE_39,
            result.rawValue
        );
        break;
      case com.google.android.gms.vision.barcode.Barcode.CODE_93:
        barcode = new Barcode(
            Barcode.Format.CODE_93,
            result.rawValue
        );
        break;
      case com.google.android.gms.vision.barcode.Barcode.CODABAR:
        barcode = new Barcode(
            Barcode.Format.CODABAR,
            result.rawValue
        );
        break;
      case com.google.android.gms.vision.barcode.Barcode.DATA_MATRIX:
        barcode = new Barcode(
            Barcode.Format.DATA_MATRIX,
            result.rawValue
        );
        break;
      case com.google.android.gms.vision.barcode.Barcode.EAN_13:
        barcode = new Barcode(
            Barcode.Format.EAN_13,
            result.rawValue
        );
        break;
      case com.google.android.gms.vision.barcode.Barcode.EAN_8:
        barcode = new Barcode(
            Barcode.Format.EAN_8,
            result.rawValue
        );
        break;
      case com.google.android.gms.vision.barcode.Barcode.ITF:
        barcode = new Barcode(
            Barcode.Format.ITF,
            result.rawValue
        );
        break;
      case com.google.android.gms.vision.barcode.Barcode.QR_CODE:
        barcode = new Barcode(
            Barcode.Format.QR_CODE,
            result.rawValue
        );
        break;
      case com.google.android.gms.vision.barcode.Barcode.UPC_A:
        barcode = new Barcode(
            Barcode.Format.UPC_A,
            result.rawValue
        );
        break;
      case com.google.android.gms.vision.barcode.Barcode.UPC_E:
        barcode = new Barcode(
            Barcode.Format.UPC_E,
            result.rawValue
        );
        break;
      case com.google.android.gms.vision.barcode.Barcode.PDF417:
        barcode = new Barcode(
            Barcode.Format.PDF417,
            result.rawValue
        );
        break;
      case com.google.android.gms.vision.barcode.Barcode.AZTEC:
        barcode = new Barcode(
            Barcode.Format.AZTEC,
            result.rawValue
        );
        break;
    }
    return barcode;
  }


  /**
   * Only the length counts, not the characters: a 13-character string maps to EAN_13 and a
   * 7-character one to UPC_E. A null argument throws NullPointerException.
   */
  public static Barcode.Format getFormatFromBarcodeDataLength(String barcodeData) {
    int dataLength = barcodeData.length();
    switch (dataLength) {
      case 13:
        return Barcode.Format.EAN_13;
      case 12:
        return Barcode.Format.UPC_A;
      case 8:
        return Barcode.Format.EAN_8;
      case 7:
        return Barcode.Format.UPC_E;
    }
    // Lengths other than 13, 12, 8 and 7, such as a 10-character string, give no format.
    return null;
  }
}
