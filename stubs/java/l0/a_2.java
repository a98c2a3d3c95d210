// Stand-in for AndroidX's BackStackRecord (a fragment transaction) under its generated name.
package l0;

import android.app.Fragment;
import android.app.FragmentTransaction;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(O_2 manager) {
        transaction = manager.manager.beginTransaction();
    }

    public void c(String name) {
        transaction.addToBackStack(name);
    }

    /** Adds the fragment; operation 1 is add. */
    public void f(int containerId, Fragment fragment, String tag, int operation) {
        // Always adds; BackStackRecord applies whichever operation is given.
        transaction.add(containerId, fragment, tag);
    }

    public int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
