/*
 * Serializable record for one card of a profile, as held in Profile.cards; every field is public
 * and may be null.
 */
package it.gallafen.android.models.profile;

import java.io.Serializable;

public class ProfileCard implements Serializable {
    public String id;
    public String code;
    public Double credits;
    public String description;
    public Boolean enabled;
    public Boolean principal;
    public String cardType;
}
