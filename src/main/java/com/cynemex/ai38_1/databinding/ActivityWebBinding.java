package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_web that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityWebBinding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.LinearLayout llWebView;
    @NonNull
    public final android.widget.LinearLayout adLayout;

    public ActivityWebBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llWebView
        , android.widget.LinearLayout adLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llWebView = llWebView;
        this.adLayout = adLayout;
    }
}
