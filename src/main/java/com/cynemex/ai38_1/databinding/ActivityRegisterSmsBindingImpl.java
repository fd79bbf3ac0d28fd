/*
 * Attaches an inflated layout with four XEditText inputs (one for an SMS code), two ImageViews,
 * three clickable LinearLayouts and six TextViews to ActivityRegisterSmsBinding. mapBindings fills
 * 16 slots, and the constructor casts slots 1 to 15 into the super call and keeps slot 0 as
 * relRoot. No layout is included. After construction only mDirtyFlags changes: invalidateAll sets
 * it to 1 and executeBindings resets it to 0.
 */
package com.cynemex.ai38_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chengjian.laopoppt.R;

public class ActivityRegisterSmsBindingImpl extends ActivityRegisterSmsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run from 1 to 15 with no gap for an include, because only the root in slot 0 is
     * matched by tag; R.id.etSmsCode is in slot 6 and R.id.tvSmsCode in slot 7.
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
        sViewsWithIds.put(R.id.etSmsCode, 6);
        sViewsWithIds.put(R.id.tvSmsCode, 7);
        sViewsWithIds.put(R.id.pass, 8);
        sViewsWithIds.put(R.id.pass2, 9);
        sViewsWithIds.put(R.id.linHttp333, 10);
        sViewsWithIds.put(R.id.switchCb, 11);
        sViewsWithIds.put(R.id.tvChecks, 12);
        sViewsWithIds.put(R.id.tvAgr, 13);
        sViewsWithIds.put(R.id.tvPri, 14);
        sViewsWithIds.put(R.id.tvClickYes, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout relRoot;

    public ActivityRegisterSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one past slot 15 (R.id.tvClickYes).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (etSmsCode) is passed first and slot 3 (tvalg2) last, so the argument order
        // follows the superclass parameters rather than the slots; several arguments share the
        // type XEditText or TextView, so a swap would still compile.
        super(bindingComponent, root, 0
            , (com.xw.repo.XEditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.xw.repo.XEditText) bindings[5]
            , (com.xw.repo.XEditText) bindings[8]
            , (com.xw.repo.XEditText) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.relRoot = (android.widget.RelativeLayout) bindings[0];
        // Resets the view tag that mapBindings matched to slot 0.
        this.relRoot.setTag(null);
        // Ties this binding to the root view so DataBindingUtil can look it up.
        setRootTag(root);
        // Marks every binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value signals pending work; 1 is enough.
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
            // True for any id; the value is not stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields means this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flags to 0, so the next hasPendingBindings call returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
