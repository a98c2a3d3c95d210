/*
 * WebViewClient tied to a WebViewActivity: on each page start it stores the URL on the activity
 * and shows it in the title view.
 */
package webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import oracle.cloud.bots.mobile.ui.activity.WebViewActivity;

/** Keeps the title at the current page's url. */
public final class WebPageClient extends WebViewClient {
    private final WebViewActivity activity;

    public WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Done at page start, not finish, so each redirect's page updates the title as it begins.
        activity.url = url;
        activity.titleView.setText(url);
    }
}
