package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_history_details that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityHistoryDetailsBinding extends NoVariableDataBinding {

    public ActivityHistoryDetailsBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
