/*
 * A WebChromeClient that overrides nothing, so every callback keeps its default behaviour.
 */
package webview;

import android.webkit.WebChromeClient;

public final class WebChromeHandler extends WebChromeClient {
}
