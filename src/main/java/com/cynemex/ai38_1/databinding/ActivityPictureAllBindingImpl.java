/*
 * Attaches an already inflated picture-list layout to the fields of ActivityPictureAllBinding. A
 * static table maps layout ids to slot numbers. mapBindings walks the view tree with that table
 * and fills an array of 28 slots. The constructor then casts each slot into a superclass field,
 * clears the lookup tags and binds the included bar. No data variables or observed fields exist,
 * so the only changing state is mDirtyFlags: invalidateAll sets it and executeBindings clears it.
 */
package com.cynemex.ai38_1.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chengjian.laopoppt.R;

public class ActivityPictureAllBindingImpl extends ActivityPictureAllBinding  {

    /**
     * Stays null because no layout is declared through this table; the included bar in slot 2 is
     * reached directly in the constructor instead.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, so R.id.imgClickFinishSearch lands in
     * slot 25 and becomes the first view passed to the super call. Slots 0 to 2 have no entry, so
     * mapBindings can fill them only from the views' own binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linRoot1, 3);
        sViewsWithIds.put(R.id.imgClickRight, 4);
        sViewsWithIds.put(R.id.lin1, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.lin2, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.lin3, 9);
        sViewsWithIds.put(R.id.tv3, 10);
        sViewsWithIds.put(R.id.lin4, 11);
        sViewsWithIds.put(R.id.tv4, 12);
        sViewsWithIds.put(R.id.lin5, 13);
        sViewsWithIds.put(R.id.tv5, 14);
        sViewsWithIds.put(R.id.rvVideoPick, 15);
        sViewsWithIds.put(R.id.pbVideoPick, 16);
        sViewsWithIds.put(R.id.imgLoading3, 17);
        sViewsWithIds.put(R.id.notDateLin, 18);
        sViewsWithIds.put(R.id.linClickRefresh, 19);
        sViewsWithIds.put(R.id.rlDone, 20);
        sViewsWithIds.put(R.id.tvCommitNet, 21);
        sViewsWithIds.put(R.id.linRoot2, 22);
        sViewsWithIds.put(R.id.name, 23);
        sViewsWithIds.put(R.id.tvSearch, 24);
        sViewsWithIds.put(R.id.imgClickFinishSearch, 25);
        sViewsWithIds.put(R.id.recyclerView, 26);
        sViewsWithIds.put(R.id.notDateLinSearch, 27);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.RelativeLayout relRoot;

    /**
     * The array size 28 is one past 27, the highest slot in sViewsWithIds; a smaller size leaves
     * no room for that view.
     */
    public ActivityPictureAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real class of the view in that slot, or construction throws
     * ClassCastException; slot 4 (R.id.imgClickRight) is taken as a TextView.
     */
    public ActivityPictureAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (com.xw.repo.XEditText) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[24]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Resets the tag that mapBindings read to place this view, leaving the tag free for other
        // code.
        this.rootFrame.setTag(null);
        this.relRoot = (android.widget.RelativeLayout) bindings[1];
        this.relRoot.setTag(null);
        // bind the included bar layout
        if (bindings[2] != null) {
            // Slot 2 is null when no included bar view was found, and the check keeps bind from
            // receiving null.
            IncludeBarBinding.bind((View) bindings[2]);
        }
        // Stores this binding as the root view's tag, so DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Uses 1, not all bits, which is still nonzero, so hasPendingBindings stays true until the
     * pass that requestRebind schedules; the write takes the same lock as the clear so the two
     * never interleave.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only zero versus nonzero matters: -1 at field start and 1 after invalidateAll both
            // give true, and 0 after executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and value and stores neither.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so no change can arrive here; false
        // reports that nothing became dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The only work is clearing the flags, so no view is written and a rebind leaves the
        // screen as it is.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
