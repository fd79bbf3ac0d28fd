/*
 * Declares thirteen views of the layout as public final fields and fills them from constructor
 * parameters by position, renaming some on the way: name becomes etUsername, pass and pass2 become
 * etPassword and etPasswordAgain, switchCb becomes ivCheck. It extends ViewDataBinding directly,
 * so a subclass must supply the views and the abstract binding methods.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the register layout's views under the names its screen reads; the subclass passes them in by id.
 */
public abstract class ActivityRegisterDaohang19Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout linAlg2;
    @NonNull
    public final android.widget.LinearLayout linClickRegister;
    @NonNull
    public final android.widget.LinearLayout linHttp333;
    @NonNull
    public final com.xw.repo.XEditText etUsername;
    /**
     * etUsername, etPassword and etPasswordAgain are all XEditText and are told apart only by
     * parameter position, so a reorder compiles and swaps the inputs.
     */
    @NonNull
    public final com.xw.repo.XEditText etPassword;
    @NonNull
    public final com.xw.repo.XEditText etPasswordAgain;
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final android.widget.TextView tvUserAgreement;
    @NonNull
    public final android.widget.TextView tvAgree;
    @NonNull
    public final android.widget.TextView tvRegister;
    @NonNull
    public final android.widget.TextView tvPrivacy;
    @NonNull
    public final android.widget.TextView tvalg2;

    /**
     * The subclass passes arguments by position, so this order must stay in step with its casts.
     */
    public ActivityRegisterDaohang19Binding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imgClickFinish
        , android.widget.LinearLayout linAlg2
        , android.widget.LinearLayout linClickRegister
        , android.widget.LinearLayout linHttp333
        , com.xw.repo.XEditText name
        , com.xw.repo.XEditText pass
        , com.xw.repo.XEditText pass2
        , android.widget.ImageView switchCb
        , android.widget.TextView tvAgr
        , android.widget.TextView tvChecks
        , android.widget.TextView tvClickYes
        , android.widget.TextView tvPri
        , android.widget.TextView tvalg2
        ) {
        // tvChecks goes to tvAgree and tvClickYes to tvRegister, so the field names, not the
        // parameter names, are what screen code sees.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = imgClickFinish;
        this.linAlg2 = linAlg2;
        this.linClickRegister = linClickRegister;
        this.linHttp333 = linHttp333;
        this.etUsername = name;
        this.etPassword = pass;
        this.etPasswordAgain = pass2;
        this.ivCheck = switchCb;
        this.tvUserAgreement = tvAgr;
        this.tvAgree = tvChecks;
        this.tvRegister = tvClickYes;
        this.tvPrivacy = tvPri;
        this.tvalg2 = tvalg2;
    }
}
