/*
 * Plain data holder with public mutable fields and no behaviour or validation.
 */
package com.evmeza.class6maths.comments;

public class Comment {
	
	public int id;
	public int parentId;
	public String username;
	public String profileUrl;
	public String text;
	public int linesCount;
	
}
