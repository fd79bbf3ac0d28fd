/*
 * Base binding for activity_history holding four views as public final fields, set once from the
 * Impl subclass's mapped array.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_history that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityHistoryBinding extends NoVariableDataBinding {
    /**
     * managerText, notDateLayout and commitNetLayout are all TextViews, despite the Layout suffix
     * on two of them.
     */
    @NonNull
    public final android.widget.TextView managerText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView notDateLayout;
    @NonNull
    public final android.widget.TextView commitNetLayout;

    /**
     * recyclerView is the second argument between TextViews; the three TextView arguments can be
     * swapped without a compile error, so their order must match slots 1, 3 and 4.
     */
    public ActivityHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView managerText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView notDateLayout
        , android.widget.TextView commitNetLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.managerText = managerText;
        this.recyclerView = recyclerView;
        this.notDateLayout = notDateLayout;
        this.commitNetLayout = commitNetLayout;
    }
}
