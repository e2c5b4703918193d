package it.gallafen.android.addresses;

public class County {

    private String Id;
    private String Code;

    public String getId() {
        return Id;
    }

    public String getCode() {
        return Code;
    }

    /**
     * Adapters show the county code, which is what the user types.
     */
    @Override
    public String toString() {
        return Code;
    }
}
