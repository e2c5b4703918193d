package it.gallafen.android.models.game;

import java.io.Serializable;

/**
 * Serializable ticket history entry with store, profile and gift card references; result, status
 * and all date fields are strings.
 */
public class TicketListResponse implements Serializable {
	public String id;
	public String storeId;
	public String profileId;
	public int prizeValue;
	public String result;
	public String date;
	public String storeDescription;
	public String status;
	public String created;
	public String creator;
	public String modifier;
	public String updated;
	public String giftCardCode;
	public String playedDate;
	/**
	 * Primitive, so it reads false when the server omits it.
	 */
	public boolean giftCardCollected;
}
