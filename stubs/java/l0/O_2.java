// Stand-in for AndroidX's FragmentManager under its generated name, over android.app.FragmentManager.
package l0;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * Wraps the platform android.app.FragmentManager, so it stores and finds platform fragments,
 * unlike AndroidX's FragmentManager, which handles AndroidX fragments.
 */
public final class O_2 {
    public final FragmentManager manager;

    public O_2(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment G(String key, Bundle bundle) {
        return manager.getFragment(bundle, key);
    }

    public Fragment D(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public void W(Bundle bundle, String key, Fragment fragment) {
        manager.putFragment(bundle, key, fragment);
    }
}
