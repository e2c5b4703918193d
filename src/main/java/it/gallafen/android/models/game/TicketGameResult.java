/*
 * Serializable outcome of a ticket play; result starts false and prizeValue 0.
 */
package it.gallafen.android.models.game;

import java.io.Serializable;

public class TicketGameResult implements Serializable {
	public Boolean result = false;
	public int prizeValue;
	public String resultDescription;
}
