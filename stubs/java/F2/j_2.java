// Stand-in for Material's Snackbar under its generated name: shown as a Toast.
package F2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class j_2 {
    private final Context context;
    private final CharSequence text;

    private j_2(Context context, CharSequence text) {
        this.context = context;
        this.text = text;
    }

    public static j_2 f(View view, CharSequence text) {
        // Unlike Snackbar, never looks for a parent view.
        return new j_2(view.getContext(), text);
    }

    public void g() {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
