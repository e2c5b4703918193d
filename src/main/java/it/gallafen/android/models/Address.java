/*
 * Plain serializable address record with public fields for the street, city, region, nation, map
 * coordinates and a type tag, plus a toString that prints every field.
 */
package it.gallafen.android.models;

import java.io.Serializable;

public class Address implements Serializable {
    public String id;
    public String address;
    public String civicNumber;
    public String zip;
    public String city;
    public String county;
    public String state;
    public String nation;
    /**
     * Primitive doubles default to 0.0, so an address without coordinates reads as latitude and
     * longitude 0 rather than null.
     */
    public double latitude;
    public double longitude;
    public AddressType addressType;

    /**
     * Tells apart a home address from a place of birth.
     */
    public enum AddressType {
        HOME_ADDRESS, PLACE_OF_BIRTH
    }

    @Override
    public String toString() {
        return "Address{" +
                "id='" + id + '\'' +
                ", address='" + address + '\'' +
                ", civicNumber='" + civicNumber + '\'' +
                ", zip='" + zip + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", state='" + state + '\'' +
                ", nation='" + nation + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", addressType=" + addressType +
                '}';
    }
}
