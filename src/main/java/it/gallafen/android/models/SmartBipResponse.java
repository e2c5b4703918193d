package it.gallafen.android.models;

import java.io.Serializable;

/**
 * Generic serializable server reply wrapping a payload, a response code, an error message, points
 * and memory game fields.
 */
public class SmartBipResponse<T> implements Serializable {
    public Integer responseCode;
    public String errorMessage;
    public T data;
    public Double totalPoints;
    /**
     * Both flags start false rather than null, so reading them is safe when the reply leaves them
     * out.
     */
    public Boolean completed = false;
    public Boolean correct = false;
    public String winningAnswerId;
    public String memoryQuestionId;
    public String losingAnswerId;
    public String gameURL;
    public String memoryQuizId;
}
