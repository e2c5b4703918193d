/*
 * Serializable request body for the copy endpoint, carrying the source list id and the copy's
 * title.
 */
package it.gallafen.android.services.smartlists.impl;

import java.io.Serializable;

public class SmartListCopyRequest implements Serializable {

	/////////////////////////////
	//
	// Class Variables
	//
	/////////////////////////////

	public String id;

	public String title;

}
