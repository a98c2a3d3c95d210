// Stand-in for Kotlin's enum comparison under its generated name: equality of two unboxed values.
package z;

public final class e_2 {
    public static boolean a(int first, int second) {
        return first == second;
    }
}
