package it.gallafen.android.addresses;

/**
 * Body of the city and street look-ups: the parent's id and the text typed so far.
 */
public class CitiesRequest {
    public String county;
    public String city;

    public CitiesRequest(String county, String city) {
        this.county = county;
        this.city = city;
    }
}
