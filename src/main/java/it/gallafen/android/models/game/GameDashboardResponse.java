/*
 * Serializable dashboard payload grouping points, quizzes, surveys, threshold progress and two
 * text fields for the game screen.
 */
package it.gallafen.android.models.game;

import java.io.Serializable;
import java.util.List;

public class GameDashboardResponse implements Serializable {
    public GamePoint gamePoint;
    /**
     * Both lists start null, so check them before iterating when the server leaves them out.
     */
    public List<GameQuiz> gameQuizzes = null;
    public List<GameSurvey> gameSurveys = null;
    public GameThreshold gameThresholdProgress;
    public String noGameText;
    public String goToContest;

    /**
     * Prints the lists and nested objects through their own toString methods.
     */
    @Override
    public String toString() {
        return "GameDashboardResponse{" +
                "gamePoint=" + gamePoint +
                ", gameQuizzes=" + gameQuizzes +
                ", gameSurveys=" + gameSurveys +
                ", gameThresholdProgress=" + gameThresholdProgress +
                ", noGameText='" + noGameText + '\'' +
                ", goToContest='" + goToContest + '\'' +
                '}';
    }
}
