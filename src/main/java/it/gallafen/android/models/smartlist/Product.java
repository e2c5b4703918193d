/*
 * Serializable product record with price, weight, unit, category and barcode data, extended by
 * SmartListProduct for list entries. All fields are public, and the numeric wrappers such as
 * price, umStep and amount start as null.
 */
package it.gallafen.android.models.smartlist;

import java.io.Serializable;
import java.util.Date;

public class Product implements Serializable {
	public enum UM { PZ, KG, LT }
	public String title;
	public String description;
	public String imageUrl;
	public String imageThumbnailUrl;
	public Double price;
	public Double weight;
	/**
	 * um and purchaseUm share the UM enum but are separate fields, so each can hold a different
	 * unit.
	 */
	public UM um;
	public UM purchaseUm;
	public Double netPrice;
	public Double rowPrice;
	public Double rowNetPrice;
	public String categoryId;
	public String ref;
	public Double umStep;
	public Integer amount;
	public Date created;
	public String barcode;
	public String barcodeType;
	public String attrib1;
	public String attrib2;
	public String attrib3;
	public String attrib4;
	public String storeId;
	public String retailerId;
	public Date updated;
}
