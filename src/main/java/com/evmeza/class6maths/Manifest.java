package com.evmeza.class6maths;

/**
 * The value is the application package plus .permission.C2D_MESSAGE, so keep the two in step.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission to receive Google Cloud Messaging
         */
        public static final String C2D_MESSAGE = "com.evmeza.class6maths.permission.C2D_MESSAGE";
    }
}
