/*
 * Builds the activity_main_two3 binding. mapBindings walks the inflated tree and uses
 * sViewsWithIds to fill an eleven-slot array. The private constructor casts slots 1 to 10 to the
 * parent's field types, including the com.tencent.smtt.sdk WebView, and keeps slot 0 as the root.
 * Tagging and invalidating end construction.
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
public class ActivityMainTwo3BindingImpl extends ActivityMainTwo3Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null: the layout has no included layout bindings to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llViewVisible, 1);
        sViewsWithIds.put(R.id.tvComple, 2);
        sViewsWithIds.put(R.id.llWebView, 3);
        // Slot 4 must be that SDK's WebView in the layout, because the constructor casts it to
        // that class.
        sViewsWithIds.put(R.id.forumContextWebview, 4);
        sViewsWithIds.put(R.id.linLoad444, 5);
        sViewsWithIds.put(R.id.imgLoading, 6);
        sViewsWithIds.put(R.id.tvLoading, 7);
        sViewsWithIds.put(R.id.tvProgress, 8);
        sViewsWithIds.put(R.id.visibleHintLayout, 9);
        sViewsWithIds.put(R.id.tvImport, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMainTwo3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainTwo3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; slots 1 and 10 must both be RelativeLayouts in the layout, or the
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.tencent.smtt.sdk.WebView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last, once every field and the root tag are in place.
        invalidateAll();
    }
}
