/*
 * Serializable monthly progress snapshot for a profile card, with purchase counts, credit values,
 * point values, year and month.
 */
package it.gallafen.android.models.game;

import java.io.Serializable;

public class GameThreshold implements Serializable {
    public String profileCard;
    /**
     * Every field is boxed with no initializer, so any value the server leaves out stays null and
     * must be checked before unboxing.
     */
    public Integer currentPurchases;
    public Integer purchasesThreshold;
    public Double currentCredits;
    public Double creditsThreshold;
    public Double creditsBaseline;
    public Double purchasesPoints;
    public Double creditsPoints;
    public Integer year;
    public Integer month;

    /**
     * Null fields print as the word null rather than throwing.
     */
    @Override
    public String toString() {
        return "GameThreshold{" +
                "profileCard='" + profileCard + '\'' +
                ", currentPurchases=" + currentPurchases +
                ", purchasesThreshold=" + purchasesThreshold +
                ", currentCredits=" + currentCredits +
                ", creditsThreshold=" + creditsThreshold +
                ", creditsBaseline=" + creditsBaseline +
                ", purchasesPoints=" + purchasesPoints +
                ", creditsPoints=" + creditsPoints +
                ", year=" + year +
                ", month=" + month +
                '}';
    }
}
