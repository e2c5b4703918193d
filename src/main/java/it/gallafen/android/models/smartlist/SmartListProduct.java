/*
 * A Product with list-entry fields; unlike the inherited wrappers, checked and serverIndex are
 * primitives and default to false and 0.
 */
package it.gallafen.android.models.smartlist;

public class SmartListProduct extends Product  {

    public String id;
    public String itemId;
    public Type type;
    public String brand;
    public String detail;
    public String productCode;
    public boolean checked;
    public int serverIndex;

    public static enum Type {
        PRODUCT,
        CUSTOM;
    }
}
