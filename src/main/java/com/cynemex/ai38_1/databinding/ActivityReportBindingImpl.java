/*
 * Attaches an inflated layout to ActivityReportBinding. mapBindings fills 8 slots using the id
 * table. The constructor casts slots 3 to 7 into the super call, keeps slots 0 and 1 in its own
 * fields, and binds the included bar from slot 2. No variables or observed fields exist, so
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings, is the only state that
 * changes.
 */
package com.cynemex.ai38_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chengjian.laopoppt.R;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 3 holds R.id.etRemark and slot 5 holds R.id.name (passed as etName); slots 0 to 2 have
     * no entry and are filled from binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etRemark, 3);
        sViewsWithIds.put(R.id.tvN, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.tvCommitNet, 6);
        sViewsWithIds.put(R.id.adLinearLayout, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout llSecondary;

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one past the highest slot 7 (R.id.adLinearLayout).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes slots in the order 7, 3, 5, 6, 4 to match its parameter list.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Resets the tag that mapBindings used to place rootLayout in slot 0.
        this.rootLayout.setTag(null);
        this.llSecondary = (android.widget.LinearLayout) bindings[1];
        this.llSecondary.setTag(null);
        // bind the included bar layout
        if (bindings[2] != null) {
            // Slot 2 is null when no bar view was found, and in that case nothing is bound.
            IncludeBarBinding.bind((View) bindings[2]);
        }
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 keeps the binding pending until the scheduled pass clears it.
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
            // Returns true whatever the id, without keeping the value.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing can become dirty here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags and writes nothing to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
