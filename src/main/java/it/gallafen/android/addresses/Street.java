/*
 * Serializable value holder for a street: an id, a name and a list of postal code strings. It can
 * be passed wherever a Serializable is required.
 */
package it.gallafen.android.addresses;

import java.io.Serializable;
import java.util.List;

public class Street implements Serializable {

    /**
     * Kept as the list reference given to the constructor or setter; the getter returns that same
     * list.
     */
    private List<String> elencoCAP;
    private String Id;
    private String Nome;

    /**
     * Returns only the street name, so text built from this object shows the name and not the id
     * or the codes.
     */
    @Override
    public String toString() {
        return Nome;
    }

    public Street(List<String> elencoCAP, String id, String nome) {
        this.elencoCAP = elencoCAP;
        Id = id;
        Nome = nome;
    }

    public List<String> getElencoCAP() {
        return elencoCAP;
    }

    public void setElencoCAP(List<String> elencoCAP) {
        this.elencoCAP = elencoCAP;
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
}
