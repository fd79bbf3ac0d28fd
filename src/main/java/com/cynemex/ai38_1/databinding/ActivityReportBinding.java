/*
 * Keeps typed references to four views of a form with two AppCompatEditText inputs. The superclass
 * constructor runs first with the component, root and observed-field count. The fields are then
 * assigned from the view arguments that a subclass passes in a fixed order.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReportBinding extends ViewDataBinding {
    /**
     * Filled from the first view argument, which the subclass takes from slot 7
     * (R.id.adLinearLayout).
     */
    @NonNull
    public final android.widget.LinearLayout llAdLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etRemark;
    /**
     * Filled from the view with id R.id.name in slot 5, not from one named etName.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etName;
    @NonNull
    public final android.widget.TextView tvN;

    /**
     * Both EditText parameters have the same type, so swapping etRemark and etName at a call site
     * would compile but store each view in the other field.
     */
    public ActivityReportBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llAdLayout
        , androidx.appcompat.widget.AppCompatEditText etRemark
        , androidx.appcompat.widget.AppCompatEditText etName
        , android.widget.TextView tvCommitNet
        , android.widget.TextView tvN
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llAdLayout = llAdLayout;
        this.etRemark = etRemark;
        this.etName = etName;
        this.tvN = tvN;
    }

}
