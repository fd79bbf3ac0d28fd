package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_about_me that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityAboutMeBinding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.TextView tvVersion;

    public ActivityAboutMeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvVersion
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvVersion = tvVersion;
    }
}
