/*
 * Declares a single callback through which an implementing fragment answers a back press with a
 * boolean.
 */
package com.evmeza.class6maths;

public interface BackPressFragment {

    boolean handleBackPress();

}
