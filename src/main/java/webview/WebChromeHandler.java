package webview;

import android.webkit.WebChromeClient;

/**
 * The web screen's chrome client.
 */
public final class WebChromeHandler extends WebChromeClient {
}
