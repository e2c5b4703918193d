/*
 * Serializable payload for adding a product: list and item ids, descriptive text, type, barcode
 * and amount, all public nullable fields.
 */
package it.gallafen.android.services.smartlists.impl;

import it.gallafen.android.models.smartlist.SmartListProduct;

import java.io.Serializable;

public class SmartListProductAdditionRequest implements Serializable {
    public String id;
    public String brand;
    public String description;
    public String detail;
    public SmartListProduct.Type type;
    public String barcode;
    public String itemId;
    public Integer amount;
}
