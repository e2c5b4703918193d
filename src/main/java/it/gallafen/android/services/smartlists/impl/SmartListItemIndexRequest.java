/*
 * Serializable holder of a list id, an item id and an index.
 */
package it.gallafen.android.services.smartlists.impl;

import java.io.Serializable;

public class SmartListItemIndexRequest implements Serializable {
    public String id;
    public Integer index;
    public String itemId;
}
