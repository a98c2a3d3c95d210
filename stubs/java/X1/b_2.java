// Stand-in for the location services' priority check under its generated name.
package X1;

public final class b_2 {
    /** Accepts high accuracy (100), balanced (102), low power (104) and passive (105). */
    public static void c(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
