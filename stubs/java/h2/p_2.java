// Stand-in for the location services' per-activity listener holder under its generated name.
package h2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class p_2 {
    private static final Map<Activity, p_2> HOLDERS = new WeakHashMap<>();
    public final List<n_2> listeners = new ArrayList<>();

    public static synchronized p_2 i(Activity activity) {
        return HOLDERS.computeIfAbsent(activity, a -> new p_2());
    }

    public void j(n_2 listener) {
        listeners.add(listener);
    }
}
