/*
 * Declares one method through which an implementer returns an array of permission names.
 */
package com.evmeza.class6maths;

public interface PermissionsFragment {

    String[] requiredPermissions();

}
