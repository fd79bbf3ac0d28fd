package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_about_me that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityAboutMeBinding extends NoVariableDataBinding {

    public ActivityAboutMeBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
