/*
 * Keeps typed references to three views: a root LinearLayout, an ImageView and an inner
 * LinearLayout. A subclass constructor passes them in after the NoVariableDataBinding constructor
 * has run with the component, root and observed-field count. The fields are final, so callers read
 * them directly, and the order of the view parameters decides which view ends up in which field.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareAppBinding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.LinearLayout llShareRoot;
    @NonNull
    public final android.widget.ImageView imgShareIcon;
    @NonNull
    public final android.widget.LinearLayout llShareContainer;

    /**
     * llShareRoot and llShareContainer are both LinearLayout, so passing them in swapped order
     * compiles but stores each in the other field.
     */
    public ActivityShareAppBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llShareRoot
        , android.widget.ImageView imgShareIcon
        , android.widget.LinearLayout llShareContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llShareRoot = llShareRoot;
        this.imgShareIcon = imgShareIcon;
        this.llShareContainer = llShareContainer;
    }

}
