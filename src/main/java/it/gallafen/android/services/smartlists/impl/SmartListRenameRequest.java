/*
 * Serializable payload pairing a list id with its new title.
 */
package it.gallafen.android.services.smartlists.impl;

import java.io.Serializable;

public class SmartListRenameRequest implements Serializable {
    public String id;
    public String title;
}
