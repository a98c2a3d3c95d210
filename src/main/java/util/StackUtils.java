/*
 * Returns the current stack trace minus this helper's own frame.
 */
package util;

import java.util.Arrays;

public final class StackUtils {
    /** The frames from the caller on, so [0] names the calling method. */
    public static StackTraceElement[] currentStackTrace() {
        StackTraceElement[] frames = new Throwable().getStackTrace();
        // Dropping index 0 removes currentStackTrace's own frame.
        return Arrays.copyOfRange(frames, 1, frames.length);
    }
}
