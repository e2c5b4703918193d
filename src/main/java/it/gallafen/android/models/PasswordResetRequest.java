/*
 * Request body holding an email and tid; unlike most models here it is not Serializable.
 */
package it.gallafen.android.models;

public class PasswordResetRequest {
    public String email;
    public String tid;
}
