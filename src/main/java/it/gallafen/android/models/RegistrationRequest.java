/*
 * Plain holder of the registration fields, filled through public members.
 */
package it.gallafen.android.models;

/**
 * Body of the registration; birthDate is yyyy-MM-dd.
 */
public class RegistrationRequest {
    public String firstName;
    public String lastName;
    public String birthDate;
    public String email;
    public String password;

    @Override
    public String toString() {
        // The text lists every field except the password.
        return "RegistrationRequest{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
