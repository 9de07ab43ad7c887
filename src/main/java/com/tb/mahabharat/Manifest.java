/*
 * Holds the package's C2D_MESSAGE permission name as a constant.
 */
package com.tb.mahabharat;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.tb.mahabharat.permission.C2D_MESSAGE";
    }
}
