// Stand-in for the location services' default API options under its generated name.
package E1;

public final class b_2 {
    public static final a_2 a = new a_2();
}
