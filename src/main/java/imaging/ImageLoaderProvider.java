/*
 * Lazily builds one shared Picasso instance and hands it to every caller.
 */
package imaging;

import android.content.Context;

import com.squareup.picasso.Picasso;

public final class ImageLoaderProvider {
    private static Picasso imageLoader;

    public static synchronized Picasso getImageLoader(Context context) {
        if (imageLoader == null) {
            // Built from the application context so the shared instance keeps no activity alive;
            // the synchronized method builds it once even under concurrent first calls.
            imageLoader = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return imageLoader;
    }
}
