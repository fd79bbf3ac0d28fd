/*
 * Base binding for activity_formula holding four views as public final fields, set once by the
 * Impl subclass's constructor from its mapped array.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_formula that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityFormulaBinding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.TextView baText;
    @NonNull
    public final android.widget.TextView clickLayout;
    @NonNull
    public final android.widget.TextView clickLayout2;
    @NonNull
    public final android.widget.LinearLayout adLayout;

    /**
     * baText, clickLayout and clickLayout2 are all TextViews, so only argument order keeps each on
     * its field; adLayout, the LinearLayout, comes last.
     */
    public ActivityFormulaBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView baText
        , android.widget.TextView clickLayout
        , android.widget.TextView clickLayout2
        , android.widget.LinearLayout adLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.baText = baText;
        this.clickLayout = clickLayout;
        this.clickLayout2 = clickLayout2;
        this.adLayout = adLayout;
    }
}
