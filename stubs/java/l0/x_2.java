// Stand-in for AndroidX's Fragment under its generated name, on android.app.Fragment.
package l0;

import android.app.Fragment;

public class x_2 extends Fragment {
    /** Whether it is added to its activity. */
    public final boolean x() {
        return isAdded();
    }
}
