// Stand-in for the location services' API settings under its generated name.
package E1;

public final class e_2 {
    public static final e_2 b = new e_2();
}
