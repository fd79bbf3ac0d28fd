/*
 * Attaches an inflated layout to ActivityResetPassWordBinding. mapBindings fills 9 slots using the
 * id table. The constructor casts slots 3 to 8 into the super call, keeps slots 0 and 1 as
 * rootLayout and relRoot, and binds the included bar in slot 2 when one is present. The dirty flag
 * is the only state: invalidateAll sets it to 1 and executeBindings returns it to 0.
 */
package com.cynemex.ai38_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chengjian.laopoppt.R;

public class ActivityResetPassWordBindingImpl extends ActivityResetPassWordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids 3 to 8 are found by id, for example R.id.pass2 in slot 6. Slots 0 to 2 have no entry, so
     * only the views' binding tags can fill them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClickRight, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.pass, 5);
        sViewsWithIds.put(R.id.pass2, 6);
        sViewsWithIds.put(R.id.tvCommitNet, 7);
        sViewsWithIds.put(R.id.adLinearLayout, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout relRoot;

    public ActivityResetPassWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots hold indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityResetPassWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 comes first because the superclass expects adLinearLayout before the other views;
        // slot 3 (R.id.imgClickRight) is cast to TextView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.xw.repo.XEditText) bindings[4]
            , (com.xw.repo.XEditText) bindings[5]
            , (com.xw.repo.XEditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Resets the tag that mapBindings matched for slot 0.
        this.rootLayout.setTag(null);
        this.relRoot = (android.widget.RelativeLayout) bindings[1];
        this.relRoot.setTag(null);
        // bind the included bar layout
        if (bindings[2] != null) {
            // Bound only when slot 2 holds a view, so a layout without the bar still constructs.
            IncludeBarBinding.bind((View) bindings[2]);
        }
        // Stores this binding on the root view for DataBindingUtil lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Lowers the flags to 1; it is still nonzero, so hasPendingBindings returns true.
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
            // Every variable id is accepted, and nothing is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field was registered in the super call.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0; no view content changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
