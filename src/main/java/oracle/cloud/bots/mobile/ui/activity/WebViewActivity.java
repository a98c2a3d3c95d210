/*
 * Shows one web URL, passed as the webview_url extra, in a WebView that sits below a top margin of
 * one eighth of the screen height. The system back key walks the page history before it closes the
 * screen. The header button closes the screen at once. Page, chrome and download events go to
 * helper clients that receive this activity.
 */
package oracle.cloud.bots.mobile.ui.activity;

import sdk.AppSettingsProvider;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.webkit.WebViewFeature;

import config.BotConfig;

import j.g_2;

import chat.ConversationConfig;

import webview.WebChromeHandler;
import webview.WebDownloadListener;
import webview.WebPageClient;

import oracle.cloud.bots.mobile.ui.ConversationActivity;
import oracle.cloud.bots.mobile.ui.R;

/**
 * This screen is used to render an embedded web url in full screen mode. The url is passed
 * through the webview_url intent extra.
 */
public class WebViewActivity extends g_2 {

    public static final int NO_FLAGS = 0;
    public String url;
    public TextView titleView;
    public ConstraintLayout rootLayout;
    public Button backButton;
    public WebView webView;

    @Override
    public final void onBackPressed() {
        // Back first steps through pages visited inside the WebView. The activity closes only when
        // there is no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.embedded_web_layout);

        getWindow().setStatusBarColor(getColor(R.color.header_background_color));
        webView = findViewById(R.id.webView);

        if (WebViewFeature.isFeatureSupported("FORCE_DARK")){
            ConversationConfig chatConfig = ConversationActivity.chatUi;
        }

        // getStringExtra returns null when the extra is absent, so the title and loadUrl then get
        // null.
        url = getIntent().getStringExtra("webview_url");
        backButton = findViewById(R.id.backButton);
        titleView = findViewById(R.id.title);
        titleView.setText(url);
        // Marking the title selected lets it scroll its text when the layout gives it marquee
        // ellipsizing, which helps long URLs.
        titleView.setSelected(true);
        BotConfig ac = AppSettingsProvider.getConfig();
        ConversationConfig chatConfig = ConversationActivity.chatUi;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        // The top margin is one eighth of the display height. For example, a 2400 px tall display
        // gives 300 px, which leaves room above the page.
        height = height / 8;
        rootLayout = findViewById(R.id.root_layout);
        // The cast assumes the root layout's parent is a FrameLayout. Any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
        layoutParams.topMargin = height;
        rootLayout.setLayoutParams(layoutParams);


        // The back button closes the screen without navigating the web history.
        backButton.setOnClickListener(v -> super.onBackPressed());

        //Setting the web settings.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        // A wide viewport together with overview mode loads desktop-width pages zoomed out to fit
        // the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // DOM storage is switched on for pages that keep state in localStorage or sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebChromeHandler());
        webView.loadUrl(url);

        webView.setDownloadListener(new WebDownloadListener(this));
    }
}
