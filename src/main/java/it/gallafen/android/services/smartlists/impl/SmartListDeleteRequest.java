/*
 * Serializable request body for the list delete endpoint, carrying only the list id.
 */
package it.gallafen.android.services.smartlists.impl;

import java.io.Serializable;

public class SmartListDeleteRequest implements Serializable {

	/////////////////////////////
	//
	// Class Variables
	//
	/////////////////////////////

	public String id;
}
