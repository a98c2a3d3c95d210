/*
 * Shows one image in full screen. It loads the imageUrl extra through the shared Picasso instance
 * into the layout's image view, with a placeholder while loading and an error image if the load
 * fails.
 */
package oracle.cloud.bots.mobile.ui.adapter;

import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.ImageView;

import j.g_2;

import java.util.Objects;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import oracle.cloud.bots.mobile.ui.R;

import imaging.ImageLoaderProvider;

/**
 * This Activity is used to load the image in full screen mode.
 */
public class ImageActivity extends g_2 {
    public ImageView imageView;
    public Picasso imageLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        imageView = findViewById(R.id.imageView);
        imageLoader = ImageLoaderProvider.getImageLoader(this);

        // Throws NullPointerException if the intent has no extras. A missing key gives a null URL.
        String imageUrl =
                Objects.requireNonNull(getIntent().getExtras()).getString("imageUrl");
        final RequestCreator imageRequest = imageLoader.load(imageUrl);
        imageRequest.placeholder(R.drawable.ic_user_photo_default);
        imageRequest.error(R.drawable.ic_error_white);
        // Tagging the request with this activity lets Picasso pause, resume or cancel all of this
        // screen's requests as a group.
        imageRequest.tag(this);
        imageRequest.into(imageView, null);
    }
}
