/*
 * Declares the eighteen id-bearing views of the layout as public final fields, so screen code can
 * reach them without lookups. ActivityMineMainBindingImpl builds a views array with mapBindings,
 * casts slots 1 to 18 and hands them to this constructor in slot order, which sets each field
 * once. Nothing here binds data; the superclass receives the binding component, root and
 * observed-field count unchanged.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_mine_main that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityMineMainBinding extends NoVariableDataBinding {
    /**
     * Each field is final and set once in the constructor; the view it holds comes from the id
     * slot the Impl assigns, for ivBack slot 1.
     */
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvUserDesc;
    @NonNull
    public final android.widget.LinearLayout llLogin;
    @NonNull
    public final android.widget.LinearLayout llAccount;
    @NonNull
    public final android.widget.LinearLayout llVipInfo;
    @NonNull
    public final android.widget.LinearLayout llOpenVip;
    @NonNull
    public final android.widget.LinearLayout llFormula;
    @NonNull
    public final android.widget.LinearLayout llPrivacy1;
    @NonNull
    public final android.widget.LinearLayout llPrivacy2;
    @NonNull
    public final android.widget.LinearLayout llPrivacy3;
    @NonNull
    public final android.widget.LinearLayout llPrivacy1001;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final android.widget.LinearLayout llFeedback;
    @NonNull
    public final android.widget.LinearLayout llFeedback2;
    @NonNull
    public final android.widget.LinearLayout llAbout;
    @NonNull
    public final android.widget.TextView tvLogout;
    @NonNull
    public final android.widget.TextView tvCancelAccount;

    /**
     * Arguments arrive by position, so their order must match the casts in
     * ActivityMineMainBindingImpl: ivBack is bindings[1], llLogin bindings[4], tvCancelAccount
     * bindings[18]. Swapping two parameters of the same type, such as two LinearLayouts, still
     * compiles but wires the wrong view to the field.
     */
    public ActivityMineMainBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.TextView tvUserName
        , android.widget.TextView tvUserDesc
        , android.widget.LinearLayout llLogin
        , android.widget.LinearLayout llAccount
        , android.widget.LinearLayout llVipInfo
        , android.widget.LinearLayout llOpenVip
        , android.widget.LinearLayout llFormula
        , android.widget.LinearLayout llPrivacy1
        , android.widget.LinearLayout llPrivacy2
        , android.widget.LinearLayout llPrivacy3
        , android.widget.LinearLayout llPrivacy1001
        , android.widget.LinearLayout llShare
        , android.widget.LinearLayout llFeedback
        , android.widget.LinearLayout llFeedback2
        , android.widget.LinearLayout llAbout
        , android.widget.TextView tvLogout
        , android.widget.TextView tvCancelAccount
        ) {
        // The superclass must be built before the fields are set; the Impl passes 0 for
        // localFieldCount because nothing in this layout is observed.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvUserName = tvUserName;
        this.tvUserDesc = tvUserDesc;
        this.llLogin = llLogin;
        this.llAccount = llAccount;
        this.llVipInfo = llVipInfo;
        this.llOpenVip = llOpenVip;
        this.llFormula = llFormula;
        this.llPrivacy1 = llPrivacy1;
        this.llPrivacy2 = llPrivacy2;
        this.llPrivacy3 = llPrivacy3;
        this.llPrivacy1001 = llPrivacy1001;
        this.llShare = llShare;
        this.llFeedback = llFeedback;
        this.llFeedback2 = llFeedback2;
        this.llAbout = llAbout;
        this.tvLogout = tvLogout;
        this.tvCancelAccount = tvCancelAccount;
    }
}
