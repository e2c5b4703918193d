/*
 * Serializable data holder for a user profile, made only of public mutable fields that callers
 * read and write directly, with nested addresses, credentials, cards and preferences objects.
 * Apart from the nested Gender enum, the only behaviour is toString, which builds log text with
 * ssnCode and password masked.
 */
package it.gallafen.android.models.profile;

import it.gallafen.android.models.Address;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Profile implements Serializable {
    public String id;
    public String firstName;
    public String lastName;
    public String ssnCode;
    public String username;
    public String email;
    public String password;
    public String homePhone;
    public String mobilePhone;
    public Gender gender;
    public Date birthDate;
    /**
     * Boolean wrappers start as null, so each of these flags has three states (null, true, false),
     * and unboxing an unset one throws a NullPointerException.
     */
    public Boolean accept1;
    public Boolean accept2;
    public Boolean accept3;
    public Boolean accept4;
    public Boolean accept5;
    public Boolean enabled;
    public Boolean verified;
    /**
     * Integer ids are likewise null until set, so check them before unboxing to int.
     */
    public Integer homeAddressCityId;
    public Integer placeOfBirthCityId;
    public List<Address> addresses;
    public ProfileCredentials credentials;
    public String employeeCard;
    public String principalCard;
    public String foreignBirthCounty;
    /**
     * changed is the only Boolean field here with an initial value, so unlike the others it never
     * starts as null.
     */
    public Boolean changed = false;
    public List<ProfileCard> cards;
    public Boolean enableGames;
    public Boolean enabledBlist;
    public Boolean employee;
    public String image;
    public String attrib1;
    public String attrib2;
    public String attrib3;
    public String attrib4;
    public String notes;
    public Boolean enabledCoupon;
    public Boolean enabledMss;
    public Date lastLogin;
    public Date created;
    public Boolean enabledPay;
    public String principalCardBarcode;
    public Date updated;
    public ProfilePreferences preferences;

    /**
     * NULL is a real constant, distinct from a Java null gender field: toString prints NULL for
     * the constant and null when the field is unset.
     */
    public enum Gender {
        MALE, FEMALE, NULL;
    }

    @Override
    public String toString() {
        // A set ssnCode or password prints as '***' and an unset one as the text null, e.g.
        // password "x" gives password='***' while null gives password='null'. Several fields are
        // left out, such as employeeCard, cards, image, notes and preferences, and addresses and
        // credentials print through their own toString.
        return "{" +
                "id='" + id + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", ssnCode='" + (ssnCode == null ? null : "***") + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", password='" + (password == null ? null : "***") + '\'' +
                ", homePhone='" + homePhone + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", gender=" + gender +
                ", birthDate=" + birthDate +
                ", accept1=" + accept1 +
                ", accept2=" + accept2 +
                ", accept3=" + accept3 +
                ", accept4=" + accept4 +
                ", accept5=" + accept5 +
                ", enabled=" + enabled +
                ", verified=" + verified +
                ", homeAddressCityId=" + homeAddressCityId +
                ", placeOfBirthCityId=" + placeOfBirthCityId +
                ", addresses=" + addresses +
                ", credentials=" + credentials +
                ", principalCard='" + principalCard + '\'' +
                ", foreignBirthCounty='" + foreignBirthCounty + '\'' +
                ", changed=" + changed +
                ", enableGames=" + enableGames +
                '}';
    }
}
