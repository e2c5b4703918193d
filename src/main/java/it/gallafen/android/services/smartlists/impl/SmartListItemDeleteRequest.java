/*
 * Serializable request body for removing an item, naming the list id and the item id.
 */
package it.gallafen.android.services.smartlists.impl;

import java.io.Serializable;

public class SmartListItemDeleteRequest implements Serializable {

	/////////////////////////////
	//
	// Class Variables
	//
	/////////////////////////////

	public String id;

	public String itemId;

}
