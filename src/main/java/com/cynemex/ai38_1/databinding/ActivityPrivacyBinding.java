/*
 * Keeps one view reference, adLayout, taken from the first view argument after the superclass
 * constructor has run with the component, root and observed-field count.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;

    public ActivityPrivacyBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llAddLine
        , android.widget.ProgressBar webProgress
        , com.cynemex.ai38_1.view.LollipopFixedWebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        // Receives the view that the subclass puts in slot 5, R.id.addLine.
        this.adLayout = llAddLine;
    }

}
