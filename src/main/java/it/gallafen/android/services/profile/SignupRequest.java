/*
 * Bundles sign-up credentials with the full Profile being registered.
 */
package it.gallafen.android.services.profile;

import it.gallafen.android.models.profile.Profile;

public class SignupRequest {
    public String username;
    public String password;
    public Profile profile;
}
