/*
 * Single callback that receives each connection status change as an int.
 */
package common;

/** Told of connection statuses: 1 connecting, 2 connected, 3 disconnected. */
public interface SessionHandler {
    void onStatusChanged(int status);
}
