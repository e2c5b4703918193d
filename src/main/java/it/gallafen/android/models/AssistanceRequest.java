/*
 * Serializable holder for the fields of an assistance request, set directly through public fields.
 */
package it.gallafen.android.models;

import java.io.Serializable;

public class AssistanceRequest implements Serializable {
    public String title;
    public String firstName;
    public String lastName;
    public String cardCode;
    public String email;
    public String phone;
    public String message;
}
