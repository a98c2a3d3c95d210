// Stand-in for the location services' task listener under its generated name: runs the listener on its executor.
package h2;

import java.util.function.Consumer;

public final class n_2 {
    private final F1.n_2 executor;
    private final Consumer<q_2> listener;

    public n_2(F1.n_2 executor, Consumer<q_2> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void run(q_2 task) {
        executor.execute(() -> listener.accept(task));
    }
}
