/*
 * Builds the activity_main_two_1 binding in one pass. mapBindings walks the inflated tree and uses
 * sViewsWithIds to fill a thirty-slot array. The private constructor casts slots 1 to 29 into the
 * parent's fields and keeps slot 0 as the root LinearLayout. The root is then tagged with this
 * binding and the binding is invalidated.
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
public class ActivityMainTwo1BindingImpl extends ActivityMainTwo1Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null: the layout brings in no included bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow field order: lower-case ids take slots 1 to 26, for example R.id.p
        // at 16.
        sViewsWithIds.put(R.id.a, 1);
        sViewsWithIds.put(R.id.b, 2);
        sViewsWithIds.put(R.id.c, 3);
        sViewsWithIds.put(R.id.d, 4);
        sViewsWithIds.put(R.id.e, 5);
        sViewsWithIds.put(R.id.f, 6);
        sViewsWithIds.put(R.id.g, 7);
        sViewsWithIds.put(R.id.h, 8);
        sViewsWithIds.put(R.id.i, 9);
        sViewsWithIds.put(R.id.j, 10);
        sViewsWithIds.put(R.id.k, 11);
        sViewsWithIds.put(R.id.l, 12);
        sViewsWithIds.put(R.id.m, 13);
        sViewsWithIds.put(R.id.n, 14);
        sViewsWithIds.put(R.id.o, 15);
        sViewsWithIds.put(R.id.p, 16);
        sViewsWithIds.put(R.id.q, 17);
        sViewsWithIds.put(R.id.r, 18);
        sViewsWithIds.put(R.id.s, 19);
        sViewsWithIds.put(R.id.t, 20);
        sViewsWithIds.put(R.id.u, 21);
        sViewsWithIds.put(R.id.v, 22);
        sViewsWithIds.put(R.id.w, 23);
        sViewsWithIds.put(R.id.x, 24);
        sViewsWithIds.put(R.id.y, 25);
        sViewsWithIds.put(R.id.z, 26);
        // R.id.A is a separate id from R.id.a; the upper-case ids take slots 27 to 29.
        sViewsWithIds.put(R.id.A, 27);
        sViewsWithIds.put(R.id.B, 28);
        sViewsWithIds.put(R.id.C, 29);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMainTwo1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: 29 mapped ids plus slot 0 for the root; any new id needs this count raised
        // past its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityMainTwo1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The cast types must match the layout view for view; for instance,
        // slots 16 to 19 must be RecyclerViews, or ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        // The root is kept here rather than passed up, because the parent declares no field for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag next records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so any rebinding it requests sees every field set.
        invalidateAll();
    }
}
