/*
 * Serializable survey entry shaped like GameQuiz but with a link field and no quiz type or total
 * points.
 */
package it.gallafen.android.models.game;

import java.io.Serializable;

public class GameSurvey implements Serializable {
    public String id = "";
    public String created = "2021-10-05T22:30:00";
    public String updated = "2021-10-05T22:30:00";
    public String title = "";
    public String validFrom = "2021-10-05T22:30:00";
    public String validTo = "2021-10-05T22:30:00";
    public String nextAppointment = "2021-10-05T22:30:00";
    /**
     * Unlike GameQuiz, the boxed numbers and flags get their defaults from field initializers
     * rather than a constructor, so every field starts non-null.
     */
    public String link = "";
    public Double points = 0.0;
    public Boolean enabled = false;
    public Boolean completed = false;

    /**
     * Prints without a class name, in the same brace style as GameQuiz, for nesting in the
     * dashboard's gameSurveys list.
     */
    @Override
    public String toString() {
        return "{" +
                "id='" + id + '\'' +
                ", created='" + created + '\'' +
                ", updated='" + updated + '\'' +
                ", title='" + title + '\'' +
                ", validFrom='" + validFrom + '\'' +
                ", validTo='" + validTo + '\'' +
                ", nextAppointment='" + nextAppointment + '\'' +
                ", link='" + link + '\'' +
                ", points=" + points +
                ", enabled=" + enabled +
                ", completed=" + completed +
                '}';
    }
}
