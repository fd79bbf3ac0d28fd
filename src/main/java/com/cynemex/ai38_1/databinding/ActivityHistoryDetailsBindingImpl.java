/*
 * Wiring for activity_history_details: the one-entry id map sends recyclerView to slot 1,
 * mapBindings fills a two-entry array from the inflated tree, and the private constructor passes
 * that slot to the base class.
 */
package com.cynemex.ai38_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chengjian.laopoppt.R;

/**
 * Binding with its LinearLayout root at slot 0 and the views with ids from slot 1. It has no variables.
 */
public class ActivityHistoryDetailsBindingImpl extends ActivityHistoryDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityHistoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is one past the only mapped slot; adding a view to sViewsWithIds needs a larger size
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root's tag is cleared and setRootTag records this binding on it before invalidateAll
        // requests the first binding pass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
