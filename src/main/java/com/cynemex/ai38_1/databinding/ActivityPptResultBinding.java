/*
 * Holds typed references to ten views of a screen built around a WebView from the Tencent smtt
 * SDK, with image, text and layout views beside it. A subclass constructor passes every view in.
 * This constructor first runs the ViewDataBinding setup with the component, root and
 * observed-field count, then stores the views in final fields that later code reads directly.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPptResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout relRootLayout;
    /**
     * This is com.tencent.smtt.sdk.WebView rather than android.webkit.WebView, so calls on it
     * follow that SDK's API.
     */
    @NonNull
    public final com.tencent.smtt.sdk.WebView webView;
    @NonNull
    public final android.widget.ImageView imgLoading;
    @NonNull
    public final android.widget.TextView tvClear;
    @NonNull
    public final android.widget.LinearLayout llWebView;
    @NonNull
    public final android.widget.LinearLayout rootLoading;
    @NonNull
    public final android.widget.RelativeLayout relNetTwo;
    @NonNull
    public final android.widget.TextView tvProgress;
    @NonNull
    public final android.widget.LinearLayout llVisibleHint;
    @NonNull
    public final android.widget.TextView tvNetTwoText;

    /**
     * Callers must follow this exact parameter order. tvNetTwoText comes before tvProgress even
     * though the fields are declared the other way round, and both are TextViews, so swapping
     * those two arguments still compiles but stores each view in the other's field.
     */
    public ActivityPptResultBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout relRootLayout
        , com.tencent.smtt.sdk.WebView webView
        , android.widget.ImageView imgLoading
        , android.widget.TextView tvClear
        , android.widget.LinearLayout llWebView
        , android.widget.LinearLayout rootLoading
        , android.widget.RelativeLayout relNetTwo
        , android.widget.TextView tvNetTwoText
        , android.widget.TextView tvProgress
        , android.widget.TextView tvSet
        , android.widget.LinearLayout llVisibleHint
        ) {
        super(bindingComponent, root, localFieldCount);
        this.relRootLayout = relRootLayout;
        this.webView = webView;
        this.imgLoading = imgLoading;
        this.tvClear = tvClear;
        this.llWebView = llWebView;
        this.rootLoading = rootLoading;
        this.relNetTwo = relNetTwo;
        this.tvProgress = tvProgress;
        this.llVisibleHint = llVisibleHint;
        this.tvNetTwoText = tvNetTwoText;
    }

}
