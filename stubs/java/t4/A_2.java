// Stand-in for Picasso's RequestCreator under its generated name.
package t4;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public final class A_2 {
    private final RequestCreator request;

    A_2(RequestCreator request) {
        this.request = request;
    }

    public A_2 c(int placeholder) {
        request.placeholder(placeholder);
        return this;
    }

    public A_2 a(int error) {
        request.error(error);
        return this;
    }

    public A_2 d(Object tag) {
        request.tag(tag);
        return this;
    }

    public void b(ImageView view, Callback callback) {
        request.into(view, callback);
    }
}
