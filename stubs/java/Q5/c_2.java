// Stand-in for OkHttp's duration check under its generated name.
package Q5;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    /** Returns the duration in ms; refuses a negative one, one too large for an int, and one under 1 ms but not zero. */
    public static int d(String name, long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalArgumentException(name + " < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException(name + " too small.");
        }
        return (int) millis;
    }
}
