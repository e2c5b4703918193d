/*
 * Serializable redeem reply whose id and profile id start as empty strings and amount as 0.0.
 */
package it.gallafen.android.models.game;

import java.io.Serializable;

public class RedeemResponse implements Serializable {
    public String id = "";
    public String profileId = "";
    public Double amount = 0.0;

    @Override
    public String toString() {
        return "RedeemResponse{" +
                "id='" + id + '\'' +
                ", profileId='" + profileId + '\'' +
                ", amount=" + amount +
                '}';
    }
}
