/*
 * Declares eight id-bearing views of the layout as public final fields; ActivityPayBindingImpl
 * casts slots 1 to 8 of its mapped array and passes them here in that order.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_pay that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityPayBinding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.LinearLayout wxLayout;
    @NonNull
    public final android.widget.ImageView checkboxWx;
    @NonNull
    public final android.widget.TextView wxText;
    @NonNull
    public final android.widget.LinearLayout zfbLayout;
    @NonNull
    public final android.widget.ImageView checkboxZfb;
    @NonNull
    public final android.widget.TextView zfbText;
    @NonNull
    public final android.widget.TextView viewVisibleHint;
    /**
     * clickNetLayout is a TextView, so the Impl casts slot 8 to TextView.
     */
    @NonNull
    public final android.widget.TextView clickNetLayout;

    /**
     * Parameters are positional: wxLayout is bindings[1], checkboxWx bindings[2], clickNetLayout
     * bindings[8]. Changing a type here needs the same change to the matching cast in the Impl, or
     * the build or the cast fails.
     */
    public ActivityPayBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout wxLayout
        , android.widget.ImageView checkboxWx
        , android.widget.TextView wxText
        , android.widget.LinearLayout zfbLayout
        , android.widget.ImageView checkboxZfb
        , android.widget.TextView zfbText
        , android.widget.TextView viewVisibleHint
        , android.widget.TextView clickNetLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.wxLayout = wxLayout;
        this.checkboxWx = checkboxWx;
        this.wxText = wxText;
        this.zfbLayout = zfbLayout;
        this.checkboxZfb = checkboxZfb;
        this.zfbText = zfbText;
        this.viewVisibleHint = viewVisibleHint;
        this.clickNetLayout = clickNetLayout;
    }
}
