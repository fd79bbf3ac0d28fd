package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_how_to_use that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityHowToUseBinding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLinearLayout;

    public ActivityHowToUseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout adLinearLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
    }
}
