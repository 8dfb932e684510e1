/*
 * WordPress post carried serialized as an extra or as a favourite blob.
 */
package com.evmeza.class6maths.providers.wordpress;

import java.io.Serializable;

/** A WordPress post; the content is HTML. */
public class PostItem implements Serializable {

	public String title = "";
	public String content = "";

}
