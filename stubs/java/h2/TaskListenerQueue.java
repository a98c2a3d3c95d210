// Stand-in for the location services' task listener queue.
package h2;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TaskListenerQueue {
    public final Queue<n_2> listeners = new ArrayDeque<>();

    public void j(n_2 listener) {
        listeners.add(listener);
    }
}
