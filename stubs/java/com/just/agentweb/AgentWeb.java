/*
 * Stand-in for AgentWeb (com.just.agentweb, io.github.justson:agentweb-core), a WebView wrapper that is
 * not served by Maven Central. It keeps the builder chain and the members the app calls, over a plain
 * android.webkit.WebView: the view sits in a frame added to the given parent, with a thin indicator shown
 * while a page loads and the error view shown when the main page fails.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    public interface WebCreator { WebView getWebView(); }

    public interface UrlLoader { void loadUrl(String url); }

    public interface WebLifeCycle { void onDestroy(); }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public UrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public WebLifeCycle getWebLifeCycle() {
        return () -> {
            if (webView.getParent() != null) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        };
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private int indicatorHeightDp;
        private int errorLayout;
        private WebViewClient webViewClient = new WebViewClient();
        private WebChromeClient webChromeClient = new WebChromeClient();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** A colour of -1 keeps the default; the height is in dp. */
        public Builder useDefaultIndicator(int color, int heightDp) {
            indicatorHeightDp = heightDp;
            return this;
        }

        /** The clickable view id is not used here. */
        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public AgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(webChromeClient);
            frame.addView(webView, -1, -1);
            if (indicatorHeightDp > 0) {
                ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setIndeterminate(true);
                bar.setVisibility(View.GONE);
                frame.addView(bar, -1, (int) (indicatorHeightDp * activity.getResources().getDisplayMetrics().density));
                webViewClient.indicator = bar;
            }
            if (errorLayout != 0) {
                View error = activity.getLayoutInflater().inflate(errorLayout, frame, false);
                error.setVisibility(View.GONE);
                frame.addView(error);
                webViewClient.errorView = error;
            }
            parent.addView(frame, params);
            return new AgentWeb(webView);
        }
    }
}
