/*
 * Feed post carried serialized between screens; toString gives the title that the list adapter
 * shows.
 */
package com.evmeza.class6maths.providers.rss;

import java.io.Serializable;

/** A feed post; the description is HTML. */
public class RssItem implements Serializable {

	public String title = "";
	public String description = "";

	@Override
	public String toString() {
		return title;
	}

}
