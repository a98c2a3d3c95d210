// Stand-in for Picasso under its generated name: hands on to the picasso package.
package t4;

import android.content.Context;

import com.squareup.picasso.Picasso;

public final class v_2 {
    private final Picasso picasso;

    public v_2(Context context) {
        picasso = new Picasso.Builder(context).build();
    }

    /** Loads the url. */
    public A_2 d(String url) {
        return new A_2(picasso.load(url));
    }
}
