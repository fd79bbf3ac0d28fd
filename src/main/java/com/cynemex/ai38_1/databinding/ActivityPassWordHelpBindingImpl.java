/*
 * Builds ActivityPassWordHelpBinding from an inflated root. The static id map gives each view a
 * slot, mapBindings fills a 10-entry array from the view tree, and the private constructor passes
 * slots 1 to 9, cast to their types, to the superclass and keeps slot 0, the LinearLayout root, in
 * mboundView0.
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
public class ActivityPassWordHelpBindingImpl extends ActivityPassWordHelpBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the superclass constructor's parameter order, so R.id.dot1 at slot 3
        // becomes the third view argument, dot1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wxLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.dot1, 3);
        sViewsWithIds.put(R.id.zfbLayout, 4);
        sViewsWithIds.put(R.id.titleText2, 5);
        sViewsWithIds.put(R.id.dot2, 6);
        sViewsWithIds.put(R.id.registerLayout, 7);
        sViewsWithIds.put(R.id.loginLayout, 8);
        sViewsWithIds.put(R.id.adLayout, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityPassWordHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus nine id slots; it must exceed the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPassWordHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag and then records this binding on root before invalidateAll,
        // so lookups from the view find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
