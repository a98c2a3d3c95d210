package oracle.cloud.bots.mobile.ui.adapter;

import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.ImageView;

import j.g_2;

import java.util.Objects;

import oracle.cloud.bots.mobile.ui.R;

import t4.A_2;
import t4.v_2;

import imaging.ImageLoaderProvider;

/**
 * This Activity is used to load the image in full screen mode.
 */
public class ImageActivity extends g_2 {
    public ImageView imageView;
    public v_2 imageLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        imageView = findViewById(R.id.imageView);
        imageLoader = ImageLoaderProvider.getImageLoader(this);

        // requireNonNull throws when there are no extras; a missing imageUrl key gives a null url.
        String imageUrl =
                Objects.requireNonNull(getIntent().getExtras()).getString("imageUrl");
        final A_2 imageRequest = imageLoader.d(imageUrl);
        imageRequest.c(R.drawable.ic_user_photo_default);
        imageRequest.a(R.drawable.ic_error_white);
        imageRequest.d(this);
        imageRequest.b(imageView, null);
    }
}
