// Stand-in for OkHttp's client builder under its generated name: the settings that z_2 builds a client from.
package P5;

public final class y_2 {
    /** Connect timeout, ms. */
    public int u;
    /** WebSocket ping interval, ms. */
    public int x;
}
