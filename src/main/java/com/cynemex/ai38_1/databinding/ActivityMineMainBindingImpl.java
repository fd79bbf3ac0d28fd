/*
 * Builds ActivityMineMainBinding from an inflated root view. The static block maps each layout id
 * to a slot, the public constructor has mapBindings walk the view tree into a 19-entry array, and
 * the private constructor casts each slot to its view type and passes it up in slot order. Slot 0
 * is the LinearLayout root, kept in mboundView0; slots 1 to 18 become the superclass fields.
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
public class ActivityMineMainBindingImpl extends ActivityMineMainBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings looks up no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; R.id.llAbout maps to 16,
        // so that view ends up as bindings[16] and then as llAbout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvUserDesc, 3);
        sViewsWithIds.put(R.id.llLogin, 4);
        sViewsWithIds.put(R.id.llAccount, 5);
        sViewsWithIds.put(R.id.llVipInfo, 6);
        sViewsWithIds.put(R.id.llOpenVip, 7);
        sViewsWithIds.put(R.id.llFormula, 8);
        sViewsWithIds.put(R.id.llPrivacy1, 9);
        sViewsWithIds.put(R.id.llPrivacy2, 10);
        sViewsWithIds.put(R.id.llPrivacy3, 11);
        sViewsWithIds.put(R.id.llPrivacy1001, 12);
        sViewsWithIds.put(R.id.llShare, 13);
        sViewsWithIds.put(R.id.llFeedback, 14);
        sViewsWithIds.put(R.id.llFeedback2, 15);
        sViewsWithIds.put(R.id.llAbout, 16);
        sViewsWithIds.put(R.id.tvLogout, 17);
        sViewsWithIds.put(R.id.tvCancelAccount, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMineMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one root slot plus the 18 id slots, so it must stay one more than the highest
        // value in sViewsWithIds or a newly added slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMineMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, then setRootTag stores this binding
        // on root so it can be found from the view; invalidateAll runs last, once every field is
        // set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
