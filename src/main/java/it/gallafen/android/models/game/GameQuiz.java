/*
 * Serializable quiz entry whose string fields start empty or hold a fixed timestamp string, and
 * whose boxed numbers and flags are set to zero or false.
 */
package it.gallafen.android.models.game;

import java.io.Serializable;

public class GameQuiz implements Serializable {
	public String id = "";
	public String created = "2021-10-05T22:30:00";
	public String updated = "2021-10-05T22:30:00";
	public String title = "";
	public String quizType = "";
	public String validFrom = "2021-10-05T22:30:00";
	public String validTo = "2021-10-05T22:30:00";
	public String nextAppointment = "2021-10-05T22:30:00";
	public Double points;
	public Boolean enabled;
	public Boolean completed;
	public Double totalPoints;

	/**
	 * Field initializers run before this body, so after construction points and totalPoints are
	 * 0.0 and enabled and completed are false rather than null.
	 */
	public GameQuiz() {
		this.points = 0.0;
		this.enabled = false;
		this.completed = false;
		this.totalPoints = 0.0;
	}

	/**
	 * Prints without a class name, in the brace style that GameDashboardResponse.toString nests
	 * inside its gameQuizzes list.
	 */
	@Override
	public String toString() {
		return "{" +
				"id='" + id + '\'' +
				", created='" + created + '\'' +
				", updated='" + updated + '\'' +
				", title='" + title + '\'' +
				", quizType='" + quizType + '\'' +
				", validFrom='" + validFrom + '\'' +
				", validTo='" + validTo + '\'' +
				", nextAppointment='" + nextAppointment + '\'' +
				", points=" + points +
				", enabled=" + enabled +
				", completed=" + completed +
				", totalPoints=" + totalPoints +
				'}';
	}
}
