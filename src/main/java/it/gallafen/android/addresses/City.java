/*
 * Simple value holder for a city with an id and a name.
 */
package it.gallafen.android.addresses;

public class City {

    private String Id;
    private String Nome;


    public City(String id, String nome) {
        Id = id;
        Nome = nome;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getNome() {
        return Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }


    /**
     * Returns only the name, so any display that relies on toString shows the city name, or "null"
     * if no name was set.
     */
    @Override
    public String toString() {
        return Nome;
    }
}
