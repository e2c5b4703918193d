/*
 * Serializable holder of a single email address.
 */
package it.gallafen.android.services.profile;

import java.io.Serializable;

public class LoginVerifyRequest implements Serializable {
    public String email;
}
