/*
 * Plain serializable holder of one section's identifiers and display text, with public fields and
 * no logic.
 */
package it.gallafen.android.models;

import java.io.Serializable;

public class OnlusSection implements Serializable {
    public String id;
    public String code;
    public String name;
    public String imageUrl;
    public String description;
}
