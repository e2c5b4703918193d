/*
 * Pairs decoded scanner text with one of seven data types.
 */
package it.gallafen.android.models;

public class ScannerCode {
    public String data;
    public DataType dataType;

    public ScannerCode() {
    }

    public ScannerCode(String data, DataType dataType) {
        this.data = data;
        this.dataType = dataType;
    }

    /**
     * DataType.valueOf needs the exact enum name: any other string throws IllegalArgumentException
     * and null throws NullPointerException.
     */
    public ScannerCode(String data, String dataType) {
        this.data = data;
        this.dataType = DataType.valueOf(dataType);
    }

    public enum DataType{
        UPC_A, UPC_E, EAN_13, EAN_8, CODE_128, CODE_39, QR_CODE
    }

    @Override
    public String toString() {
        return "Barcode{" +
                "data='" + data + '\'' +
                ", dataType=" + dataType +
                '}';
    }
}
