/*
 * Personal data sent to fetchGeneratedSsnCode. Every field is a plain String, including birthDate.
 */
package it.gallafen.android.services.profile;

import java.io.Serializable;

public class SsnCodeGenerationRequest implements Serializable {
    public String firstName;
    public String lastName;
    public String gender;
    public String birthDate;
    public String county;
    public String city;
    public String nation;
}
