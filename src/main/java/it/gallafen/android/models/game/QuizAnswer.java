/*
 * Serializable reply with a single correct flag, which starts false.
 */
package it.gallafen.android.models.game;

import java.io.Serializable;

public class QuizAnswer implements Serializable {
	public Boolean correct = false;

	@Override
	public String toString() {
		return "QuizAnswer{" +
				"correct=" + correct +
				'}';
	}
}
