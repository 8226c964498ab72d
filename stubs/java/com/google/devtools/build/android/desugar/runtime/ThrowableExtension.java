/*
 * Stand-in for the desugar runtime's ThrowableExtension (no registry serves it): on a JVM and on
 * current Android, Throwable prints its own stack trace.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
