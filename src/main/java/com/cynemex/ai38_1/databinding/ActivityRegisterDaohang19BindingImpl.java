/*
 * Attaches an inflated layout with three XEditText inputs, two ImageViews, three clickable
 * LinearLayouts and five TextViews to ActivityRegisterDaohang19Binding. mapBindings fills 14
 * slots, and the constructor casts slots 1 to 13 into the super call and keeps slot 0 as relRoot.
 * There is no included layout. The only mutable state is mDirtyFlags, which invalidateAll sets to
 * 1 and executeBindings clears.
 */
package com.cynemex.ai38_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chengjian.laopoppt.R;

public class ActivityRegisterDaohang19BindingImpl extends ActivityRegisterDaohang19Binding  {

    /**
     * Null here because the layout has no include to map, so no slot is set aside for one.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Indices start at 1: slot 0 is the only slot filled from a binding tag, and every other view
     * is found by its id, for example R.id.switchCb in slot 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClickFinish, 1);
        sViewsWithIds.put(R.id.linAlg2, 2);
        sViewsWithIds.put(R.id.tvalg2, 3);
        sViewsWithIds.put(R.id.linClickRegister, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.pass, 6);
        sViewsWithIds.put(R.id.pass2, 7);
        sViewsWithIds.put(R.id.linHttp333, 8);
        sViewsWithIds.put(R.id.switchCb, 9);
        sViewsWithIds.put(R.id.tvChecks, 10);
        sViewsWithIds.put(R.id.tvAgr, 11);
        sViewsWithIds.put(R.id.tvPri, 12);
        sViewsWithIds.put(R.id.tvClickYes, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout relRoot;

    public ActivityRegisterDaohang19BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterDaohang19BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 11 (tvAgr) is
        // passed before slot 10 (tvChecks), and slot 3 (tvalg2) comes last. Reordering same-typed
        // arguments would compile but swap the views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.xw.repo.XEditText) bindings[5]
            , (com.xw.repo.XEditText) bindings[6]
            , (com.xw.repo.XEditText) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.relRoot = (android.widget.RelativeLayout) bindings[0];
        // Resets the tag on relRoot that mapBindings matched to slot 0.
        this.relRoot.setTag(null);
        // Makes this binding retrievable from the root view through DataBindingUtil.
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is nonzero, so hasPendingBindings turns true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id and discards the value.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every call, since no observed field was registered.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to 0 is the entire bind; the views keep their current content.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
