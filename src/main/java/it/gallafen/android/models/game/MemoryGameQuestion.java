/*
 * Serializable memory game question state; its fields repeat the memory game fields carried by
 * SmartBipResponse.
 */
package it.gallafen.android.models.game;

import java.io.Serializable;

public class MemoryGameQuestion implements Serializable {
    public String memoryQuizId;
    public String memoryQuestionId;
    public String gameURL;
    /**
     * Starts false, while the other fields start null.
     */
    public Boolean completed = false;
    public Double totalPoints;
    public String winningAnswerId;
    public String losingAnswerId;

    /**
     * Leaves totalPoints out of the printed form.
     */
    @Override
    public String toString() {
        return "MemoryGameQuestion{" +
                "memoryQuizId='" + memoryQuizId + '\'' +
                ", memoryQuestionId='" + memoryQuestionId + '\'' +
                ", gameURL='" + gameURL + '\'' +
                ", completed=" + completed +
                ", winningAnswerId='" + winningAnswerId + '\'' +
                ", losingAnswerId='" + losingAnswerId + '\'' +
                '}';
    }
}
