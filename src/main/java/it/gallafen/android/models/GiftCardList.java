/*
 * Serializable gift card entry; value and created are kept as plain strings.
 */
package it.gallafen.android.models;

import java.io.Serializable;

public class GiftCardList implements Serializable {
    public String id;
    public String value;
    public String cardCode;
    public String creator;
    public String created;
    public String profileId;
}
