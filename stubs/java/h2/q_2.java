// Stand-in for the location services' Task under its generated name: complete when made.
package h2;

public final class q_2 {
    public final boolean successful;
    /** Its listener queue. */
    public final TaskListenerQueue b = new TaskListenerQueue();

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
