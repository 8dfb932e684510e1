/*
 * Callback that receives the position and NavItem of a selected drawer entry.
 */
package com.evmeza.class6maths.drawer;

public interface NavDrawerCallback {

    public void onNavigationDrawerItemSelected(int position, NavItem navItem);

}
