/*
 * Keeps typed references to six views of a form with three XEditText inputs, a TextView at slot 7
 * of the subclass named tvCommitNet, another TextView and a LinearLayout. The superclass
 * constructor runs first with the component, root and observed-field count, then each argument is
 * stored in the field of the same name.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityResetPassWordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLinearLayout;
    @NonNull
    public final android.widget.TextView imgClickRight;
    @NonNull
    public final com.xw.repo.XEditText name;
    @NonNull
    public final com.xw.repo.XEditText pass;
    @NonNull
    public final com.xw.repo.XEditText pass2;
    @NonNull
    public final android.widget.TextView tvCommitNet;

    /**
     * name, pass and pass2 are all XEditText, and imgClickRight and tvCommitNet are both TextView,
     * so callers must keep this order exactly; a swap among same-typed arguments compiles but
     * stores views in the wrong fields.
     */
    public ActivityResetPassWordBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout adLinearLayout
        , android.widget.TextView imgClickRight
        , com.xw.repo.XEditText name
        , com.xw.repo.XEditText pass
        , com.xw.repo.XEditText pass2
        , android.widget.TextView tvCommitNet
        ) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.imgClickRight = imgClickRight;
        this.name = name;
        this.pass = pass;
        this.pass2 = pass2;
        this.tvCommitNet = tvCommitNet;
    }

}
