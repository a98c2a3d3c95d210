// Stand-in for AndroidX's AppCompatActivity under its generated name, on android.app.Activity.
package j;

import android.app.Activity;

import l0.O_2;

public class g_2 extends Activity {
    /** The fragment manager. */
    public O_2 p() {
        return new O_2(getFragmentManager());
    }
}
