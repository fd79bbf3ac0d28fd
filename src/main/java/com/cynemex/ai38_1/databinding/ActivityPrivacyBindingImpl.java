/*
 * Attaches an inflated layout to ActivityPrivacyBinding. mapBindings fills 6 slots from the id
 * table and the views' tags. The constructor casts slots 3 to 5 into the super call, keeps slots 0
 * and 1 in its own fields, and binds the included bar found in slot 2. The dirty flag is the only
 * state: it starts nonzero, invalidateAll sets it to 1 and executeBindings resets it to 0.
 */
package com.cynemex.ai38_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chengjian.laopoppt.R;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * R.id.webProgress goes to slot 3, R.id.webView to 4 and R.id.addLine to 5; slots 0, 1 and 2
     * hold rootLayout, llSecondary and the included bar.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webProgress, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.addLine, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout llSecondary;

    public ActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the highest index 5 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are cast to ProgressBar and LollipopFixedWebView, so those views must be
        // of those classes or subclasses, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (com.cynemex.ai38_1.view.LollipopFixedWebView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Resets the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.llSecondary = (android.widget.LinearLayout) bindings[1];
        this.llSecondary.setTag(null);
        // bind the included bar layout
        if (bindings[2] != null) {
            // Runs only when an included bar view was found for slot 2.
            IncludeBarBinding.bind((View) bindings[2]);
        }
        setRootTag(root);
        // Setting the root tag lets DataBindingUtil.getBinding return this instance for the root
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 is enough to make hasPendingBindings report true until the next
                // pass.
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so false is returned for every call.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 ends the pending state; no view value is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
