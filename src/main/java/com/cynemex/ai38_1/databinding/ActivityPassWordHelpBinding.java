/*
 * Declares nine id-bearing views of the layout as public final fields, so screen code reaches them
 * without lookups. ActivityPassWordHelpBindingImpl casts slots 1 to 9 of its mapped array and
 * passes them to the constructor in that order.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_pass_word_help that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityPassWordHelpBinding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.LinearLayout wxLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View dot1;
    @NonNull
    public final android.widget.LinearLayout zfbLayout;
    @NonNull
    public final android.widget.TextView titleText2;
    @NonNull
    public final android.view.View dot2;
    @NonNull
    public final android.widget.LinearLayout registerLayout;
    @NonNull
    public final android.widget.LinearLayout loginLayout;
    @NonNull
    public final android.widget.LinearLayout adLayout;

    /**
     * Order is positional: wxLayout is bindings[1], dot1 bindings[3], adLayout bindings[9];
     * reordering same-typed parameters compiles but swaps the views.
     */
    public ActivityPassWordHelpBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout wxLayout
        , android.widget.TextView titleText
        , android.view.View dot1
        , android.widget.LinearLayout zfbLayout
        , android.widget.TextView titleText2
        , android.view.View dot2
        , android.widget.LinearLayout registerLayout
        , android.widget.LinearLayout loginLayout
        , android.widget.LinearLayout adLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.wxLayout = wxLayout;
        this.titleText = titleText;
        this.dot1 = dot1;
        this.zfbLayout = zfbLayout;
        this.titleText2 = titleText2;
        this.dot2 = dot2;
        this.registerLayout = registerLayout;
        this.loginLayout = loginLayout;
        this.adLayout = adLayout;
    }
}
