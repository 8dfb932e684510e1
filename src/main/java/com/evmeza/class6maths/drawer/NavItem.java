/*
 * Immutable drawer entry: a label, an icon resource, a type and, for openable entries, the
 * fragment class and string data that MainActivity passes as its arguments.
 */
package com.evmeza.class6maths.drawer;

/** A drawer entry. SECTION entries are headers; ITEM and EXTRA entries open alike. */
public class NavItem {

	public static final int SECTION = 0;
	public static final int ITEM = 1;
	public static final int EXTRA = 2;

	public final String text;
	public final int icon;
	public final int type;
	public final Class<?> fragment;
	public final String[] data;

	public NavItem(String text, int icon, int type, Class<?> fragment, String[] data) {
		this.text = text;
		this.icon = icon;
		this.type = type;
		this.fragment = fragment;
		this.data = data;
	}

	public NavItem(String text, int type) {
		// Headers get no icon, fragment or data. MainActivity disables them, so their null
		// fragment is never instantiated.
		this(text, 0, type, null, null);
	}

}
