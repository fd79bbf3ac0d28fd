/*
 * Base binding for activity_history_record with four views held as public final fields, each set
 * once by the constructor; its field types run in the same order as ActivityHistoryBinding's under
 * different names.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_history_record that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityHistoryRecordBinding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.TextView tvManager;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView notDateLin;
    @NonNull
    public final android.widget.TextView tvCommitNet;

    /**
     * Three arguments are TextViews and recyclerView is second, so the TextView order must match
     * the subclass's slots or the fields cross silently.
     */
    public ActivityHistoryRecordBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvManager
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView notDateLin
        , android.widget.TextView tvCommitNet
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvManager = tvManager;
        this.recyclerView = recyclerView;
        this.notDateLin = notDateLin;
        this.tvCommitNet = tvCommitNet;
    }
}
