/*
 * Serializable response model holding a nation's id, description and two timestamp strings as
 * public fields.
 */
package it.gallafen.android.services.profile.impl;

import java.io.Serializable;

public class ProfileNationsResponse implements Serializable {

	/////////////////////////////
	//
	// Class Variables
	//
	/////////////////////////////

	public String id;

	public String description;

	public String updated;

	public String created;
}
