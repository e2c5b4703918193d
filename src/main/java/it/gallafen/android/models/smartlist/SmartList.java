/*
 * Serializable list tied to a profileId and retailerId, holding its entries as SmartListProduct
 * items; items is null until set, not an empty list.
 */
package it.gallafen.android.models.smartlist;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SmartList implements Serializable {
    public String id;
    public String profileId;
    public String retailerId;
    public String title;
    public Date updated;
    public String customerCard;
    public String customerDescription;
    public List<SmartListProduct> items;
}
