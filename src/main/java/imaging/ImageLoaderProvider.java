package imaging;

import android.content.Context;

import t4.v_2;

public final class ImageLoaderProvider {
    private static v_2 imageLoader;

    public static synchronized v_2 getImageLoader(Context context) {
        if (imageLoader == null) {
            imageLoader = new v_2(context.getApplicationContext());
        }
        return imageLoader;
    }
}
