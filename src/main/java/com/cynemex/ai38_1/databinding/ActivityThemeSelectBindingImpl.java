/*
 * Builds the theme-select binding from an inflated root in three steps. The static table maps each
 * view id to a slot, and mapBindings walks the view tree once to fill a nine-slot array. The
 * private constructor then casts slots 1 to 8 into the parent's fields and keeps slot 0 as the
 * root LinearLayout. Finally it tags the root and schedules a first rebind, which for this
 * variable-less binding only clears the pending mark.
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
public class ActivityThemeSelectBindingImpl extends ActivityThemeSelectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the casts in the private constructor: slot 1 goes to
        // recyclerView1, slot 7 to recyclerView, and so on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView1, 1);
        sViewsWithIds.put(R.id.recyclerView2, 2);
        sViewsWithIds.put(R.id.recyclerView3, 3);
        sViewsWithIds.put(R.id.linLoad, 4);
        sViewsWithIds.put(R.id.tvNetTwo, 5);
        sViewsWithIds.put(R.id.tvNetTwoText, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.adLinearLayout, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityThemeSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: slot 0 for the root plus the eight id-mapped views. A null
        // sIncludes means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityThemeSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that mapBindings matched the root by. setRootTag then stores this
        // binding on the root, so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; executeBindings then only clears the
        // mark.
        invalidateAll();
    }
}
