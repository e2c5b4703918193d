/*
 * Serializable tutorial data: an id, a title and a list of cards, each card holding a description
 * and an image string read through getters.
 */
package it.gallafen.android.models;

import java.io.Serializable;
import java.util.List;

public class Tutorial implements Serializable {
    public String id;
    public String title;
    public List<TutorialCard> cards;

    public static class TutorialCard implements Serializable {
        private String description;
        private String image;

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }
    }
}
