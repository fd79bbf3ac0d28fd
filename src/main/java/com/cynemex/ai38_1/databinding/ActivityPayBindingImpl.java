/*
 * Builds ActivityPayBinding from an inflated root: the static map assigns slots, mapBindings fills
 * a 9-entry array from the view tree, and the private constructor passes slots 1 to 8, cast to
 * their types, to the superclass and keeps the LinearLayout root from slot 0 in mboundView0.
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
public class ActivityPayBindingImpl extends ActivityPayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the superclass parameter order; R.id.viewVisibleHint at slot 7 becomes the
        // seventh view argument, viewVisibleHint.
        sViewsWithIds.put(R.id.wxLayout, 1);
        sViewsWithIds.put(R.id.checkboxWx, 2);
        sViewsWithIds.put(R.id.wxText, 3);
        sViewsWithIds.put(R.id.zfbLayout, 4);
        sViewsWithIds.put(R.id.checkboxZfb, 5);
        sViewsWithIds.put(R.id.zfbText, 6);
        sViewsWithIds.put(R.id.viewVisibleHint, 7);
        sViewsWithIds.put(R.id.clickNetLayout, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus eight id slots; every slot in sViewsWithIds must be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag ties this binding to root before
        // invalidateAll runs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
