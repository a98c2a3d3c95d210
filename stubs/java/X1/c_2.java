// Stand-in for the location services' availability constant under its generated name.
package X1;

public final class c_2 {
    public static final int a = 0;
}
