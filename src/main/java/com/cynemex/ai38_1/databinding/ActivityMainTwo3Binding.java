/*
 * Holds ten views of activity_main_two3 as typed final public fields, among them a WebView from
 * com.tencent.smtt.sdk, and stores them in the order the subclass passes them.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_main_two3 that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityMainTwo3Binding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.RelativeLayout llViewVisible;
    @NonNull
    public final android.widget.TextView tvComple;
    @NonNull
    public final android.widget.LinearLayout llWebView;
    /**
     * This field is the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so callers work
     * with that SDK's WebView type.
     */
    @NonNull
    public final com.tencent.smtt.sdk.WebView forumContextWebview;
    @NonNull
    public final android.widget.LinearLayout linLoad444;
    @NonNull
    public final android.widget.ImageView imgLoading;
    @NonNull
    public final android.widget.TextView tvLoading;
    @NonNull
    public final android.widget.TextView tvProgress;
    /**
     * visibleHintLayout is typed as a TextView.
     */
    @NonNull
    public final android.widget.TextView visibleHintLayout;
    /**
     * tvImport is typed as a RelativeLayout, so it offers layout methods rather than TextView
     * ones.
     */
    @NonNull
    public final android.widget.RelativeLayout tvImport;

    /**
     * Parameter order matches slots 1 to 10 of the subclass's array, with llViewVisible first and
     * tvImport last.
     */
    public ActivityMainTwo3Binding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout llViewVisible
        , android.widget.TextView tvComple
        , android.widget.LinearLayout llWebView
        , com.tencent.smtt.sdk.WebView forumContextWebview
        , android.widget.LinearLayout linLoad444
        , android.widget.ImageView imgLoading
        , android.widget.TextView tvLoading
        , android.widget.TextView tvProgress
        , android.widget.TextView visibleHintLayout
        , android.widget.RelativeLayout tvImport
        ) {
        // The base gets the component, root and field count; each final field is set once
        // afterwards.
        super(bindingComponent, root, localFieldCount);
        this.llViewVisible = llViewVisible;
        this.tvComple = tvComple;
        this.llWebView = llWebView;
        this.forumContextWebview = forumContextWebview;
        this.linLoad444 = linLoad444;
        this.imgLoading = imgLoading;
        this.tvLoading = tvLoading;
        this.tvProgress = tvProgress;
        this.visibleHintLayout = visibleHintLayout;
        this.tvImport = tvImport;
    }
}
