/*
 * Stored record that one product was ticked in one smart list. The record is identified by an id
 * and holds the list id and the product id.
 */
package it.gallafen.android.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A product ticked in a smart list, kept on the device.
 */
@Entity
public class SmartListCheckedItem {

    /**
     * ObjectBox treats an id of 0 as a new object and assigns one on put; setId lets that id be
     * written back.
     */
    @Id
    long id;
    String listId;
    String productId;

    public SmartListCheckedItem(long id, String listId, String productId) {
        this.id = id;
        this.listId = listId;
        this.productId = productId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getListId() {
        return listId;
    }

    public String getProductId() {
        return productId;
    }
}
