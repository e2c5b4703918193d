/*
 * Serializable pair of a username and an expiry date, held in Profile.credentials.
 */
package it.gallafen.android.models.profile;

import java.io.Serializable;
import java.util.Date;

public class ProfileCredentials implements Serializable {

    public String username;
    public Date expiryDate;
}
