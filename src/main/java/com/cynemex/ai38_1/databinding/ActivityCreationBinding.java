/*
 * Base binding for activity_creation that holds four views as public final fields, filled once
 * through the constructor by the Impl subclass from its mapped array.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_creation that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityCreationBinding extends NoVariableDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView confirmText;
    @NonNull
    public final android.widget.LinearLayout commitNetLayout;
    @NonNull
    public final android.widget.LinearLayout adLayout;

    /**
     * commitNetLayout and adLayout are both LinearLayout, so swapping those two arguments would
     * compile yet bind each field to the other view; the order must match slots 3 and 4.
     */
    public ActivityCreationBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView confirmText
        , android.widget.LinearLayout commitNetLayout
        , android.widget.LinearLayout adLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.confirmText = confirmText;
        this.commitNetLayout = commitNetLayout;
        this.adLayout = adLayout;
    }
}
