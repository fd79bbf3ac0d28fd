/*
 * Attaches an inflated layout to ActivityPptResultBinding. mapBindings fills 13 slots using the id
 * table. The constructor casts those slots into the superclass fields, clears their lookup tags,
 * binds the included bar and registers itself on the root. After that only mDirtyFlags changes,
 * because no variables or observed fields exist: invalidateAll sets it and executeBindings clears
 * it.
 */
package com.cynemex.ai38_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chengjian.laopoppt.R;

public class ActivityPptResultBindingImpl extends ActivityPptResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids do not always share names with their fields: R.id.forumContextWebview in slot 4 becomes
     * webView, and R.id.linClear in slot 3 becomes tvClear.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linClear, 3);
        sViewsWithIds.put(R.id.forumContextWebview, 4);
        sViewsWithIds.put(R.id.llWebView, 5);
        sViewsWithIds.put(R.id.relRootLoading, 6);
        sViewsWithIds.put(R.id.imgLoading, 7);
        sViewsWithIds.put(R.id.tvSet, 8);
        sViewsWithIds.put(R.id.tvProgress, 9);
        sViewsWithIds.put(R.id.tvNetTwo, 10);
        sViewsWithIds.put(R.id.tvNetTwoText, 11);
        sViewsWithIds.put(R.id.tvVisibleHint, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout relRoot;

    public ActivityPptResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one past slot 12, the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityPptResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 has no id entry, so mapBindings fills it from its binding tag, and it becomes
        // relRootLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.tencent.smtt.sdk.WebView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            );
        // relRootLayout is assigned by the superclass constructor, so its tag can only be cleared
        // after super returns.
        this.relRootLayout.setTag(null);
        this.relRoot = (android.widget.RelativeLayout) bindings[0];
        this.relRoot.setTag(null);
        // bind the included bar layout
        if (bindings[2] != null) {
            // The bar in slot 2 is optional; bind runs only when mapBindings placed a view there.
            IncludeBarBinding.bind((View) bindings[2]);
        }
        // Registers this binding as the root's tag for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing 1 under the lock keeps hasPendingBindings true until the scheduled
        // executeBindings clears it.
        synchronized(this) {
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
            // Every variable id is reported as accepted, and nothing is kept.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the super call passes 0), so this is never asked to react to a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flags to 0, after which hasPendingBindings returns false; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
