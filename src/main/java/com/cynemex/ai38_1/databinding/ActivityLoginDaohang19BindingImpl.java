/*
 * Builds the activity_login_daohang19 binding in one pass. mapBindings walks the inflated tree and
 * uses sViewsWithIds to fill a twenty-slot array. The private constructor casts slots 1 to 19 into
 * the parent's fields in declaration order and keeps slot 0 as the root. The root is then tagged
 * with this binding and the binding is invalidated.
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
public class ActivityLoginDaohang19BindingImpl extends ActivityLoginDaohang19Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included bindings to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 19 in the same order as the parent's fields; for example, etAccount
        // goes to slot 7 and reaches the parent as its seventh view argument.
        sViewsWithIds.put(R.id.layoutLoginTab, 1);
        sViewsWithIds.put(R.id.tvLoginTab, 2);
        sViewsWithIds.put(R.id.loginIndicator, 3);
        sViewsWithIds.put(R.id.layoutRegisterTab, 4);
        sViewsWithIds.put(R.id.tvRegisterTab, 5);
        sViewsWithIds.put(R.id.registerIndicator, 6);
        sViewsWithIds.put(R.id.etAccount, 7);
        sViewsWithIds.put(R.id.etPassword, 8);
        sViewsWithIds.put(R.id.lineConfirmPassword, 9);
        sViewsWithIds.put(R.id.etConfirmPassword, 10);
        sViewsWithIds.put(R.id.layoutCode, 11);
        sViewsWithIds.put(R.id.etCode, 12);
        sViewsWithIds.put(R.id.tvGetCode, 13);
        sViewsWithIds.put(R.id.btnSubmit, 14);
        sViewsWithIds.put(R.id.tvForgetPassword, 15);
        sViewsWithIds.put(R.id.layoutAgree, 16);
        sViewsWithIds.put(R.id.ivAgree, 17);
        sViewsWithIds.put(R.id.tvUserAgreement, 18);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityLoginDaohang19BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 19 mapped ids plus the root at 0; any count below 20 would leave slot 19
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginDaohang19BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the binding observes no variables; each cast must match the
        // view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so whatever rebinding it requests sees every field already set.
        invalidateAll();
    }
}
