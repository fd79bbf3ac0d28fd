/*
 * Holds the nineteen views of activity_main_daohang19 that screen code reads, as final public
 * fields typed as in the layout, so that code needs no lookups by id. The subclass maps the view
 * tree and passes the views to the constructor in slot order. The constructor stores each one
 * once; nothing else is kept or bound.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_login_daohang19 that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityLoginDaohang19Binding extends NoVariableDataBinding {
    /**
     * The login tab and the register tab each come as three fields: a LinearLayout, a TextView and
     * a plain View.
     */
    @NonNull
    public final android.widget.LinearLayout layoutLoginTab;
    @NonNull
    public final android.widget.TextView tvLoginTab;
    @NonNull
    public final android.view.View loginIndicator;
    @NonNull
    public final android.widget.LinearLayout layoutRegisterTab;
    @NonNull
    public final android.widget.TextView tvRegisterTab;
    @NonNull
    public final android.view.View registerIndicator;
    /**
     * etConfirmPassword and etCode each have a LinearLayout field of their own,
     * lineConfirmPassword and layoutCode.
     */
    @NonNull
    public final android.widget.EditText etAccount;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.LinearLayout lineConfirmPassword;
    @NonNull
    public final android.widget.EditText etConfirmPassword;
    @NonNull
    public final android.widget.LinearLayout layoutCode;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.TextView tvGetCode;
    /**
     * btnSubmit is typed as a TextView, so only TextView methods are reachable through it.
     */
    @NonNull
    public final android.widget.TextView btnSubmit;
    @NonNull
    public final android.widget.TextView tvForgetPassword;
    @NonNull
    public final android.widget.LinearLayout layoutAgree;
    @NonNull
    public final android.widget.ImageView ivAgree;
    @NonNull
    public final android.widget.TextView tvUserAgreement;
    @NonNull
    public final android.widget.TextView tvPrivacyPolicy;

    /**
     * Parameter order must match slots 1 to 19 in the subclass's cast list. A new view needs a
     * parameter, a field and an sViewsWithIds entry, all at the same position.
     */
    public ActivityLoginDaohang19Binding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout layoutLoginTab
        , android.widget.TextView tvLoginTab
        , android.view.View loginIndicator
        , android.widget.LinearLayout layoutRegisterTab
        , android.widget.TextView tvRegisterTab
        , android.view.View registerIndicator
        , android.widget.EditText etAccount
        , android.widget.EditText etPassword
        , android.widget.LinearLayout lineConfirmPassword
        , android.widget.EditText etConfirmPassword
        , android.widget.LinearLayout layoutCode
        , android.widget.EditText etCode
        , android.widget.TextView tvGetCode
        , android.widget.TextView btnSubmit
        , android.widget.TextView tvForgetPassword
        , android.widget.LinearLayout layoutAgree
        , android.widget.ImageView ivAgree
        , android.widget.TextView tvUserAgreement
        , android.widget.TextView tvPrivacyPolicy
        ) {
        // The base gets only the component, root and local field count; each final field is then
        // set exactly once, as Java requires.
        super(bindingComponent, root, localFieldCount);
        this.layoutLoginTab = layoutLoginTab;
        this.tvLoginTab = tvLoginTab;
        this.loginIndicator = loginIndicator;
        this.layoutRegisterTab = layoutRegisterTab;
        this.tvRegisterTab = tvRegisterTab;
        this.registerIndicator = registerIndicator;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.lineConfirmPassword = lineConfirmPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.layoutCode = layoutCode;
        this.etCode = etCode;
        this.tvGetCode = tvGetCode;
        this.btnSubmit = btnSubmit;
        this.tvForgetPassword = tvForgetPassword;
        this.layoutAgree = layoutAgree;
        this.ivAgree = ivAgree;
        this.tvUserAgreement = tvUserAgreement;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }
}
