// Stand-in for AndroidX's ContextCompat under its generated name: hands on to androidx.core.
package J;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class c_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
