/*
 * Video carried serialized between screens and stored in favourites.
 */
package com.evmeza.class6maths.providers.yt;

import java.io.Serializable;

/** A video. */
public class Video implements Serializable {

	public String title = "";
	public String description = "";

}
