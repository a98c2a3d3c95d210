// Stand-in for the location services' task executors under their generated name.
package h2;

public final class j_2 {
    /** The main-thread executor. */
    public static final F1.n_2 a = new F1.n_2();
}
