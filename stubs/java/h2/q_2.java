// Stand-in for the location services' Task under its generated name: complete when made.
package h2;

import com.google.android.gms.internal.measurement.E1_2;

public final class q_2 {
    public final boolean successful;
    /** Its listener queue. */
    public final E1_2 b = new E1_2();

    public q_2(boolean successful) {
        this.successful = successful;
    }

    /** Runs each queued listener once. */
    public void r() {
        for (n_2 listener; (listener = b.listeners.poll()) != null; ) {
            listener.run(this);
        }
    }
}
