package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_history_details that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityHistoryDetailsBinding extends NoVariableDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityHistoryDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
