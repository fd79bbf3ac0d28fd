/*
 * Declares the eight views of the theme-select screen as final, non-null fields that screens read
 * directly. The binding has no variables, as it extends NoVariableDataBinding. A concrete subclass
 * finds the views in the inflated layout and passes them to the constructor in a fixed order.
 * After that the references never change.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_theme_select that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityThemeSelectBinding extends NoVariableDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView3;
    @NonNull
    public final android.widget.LinearLayout linLoad;
    /**
     * Despite its tv prefix, tvNetTwo is a LinearLayout; the TextView is tvNetTwoText.
     */
    @NonNull
    public final android.widget.LinearLayout tvNetTwo;
    @NonNull
    public final android.widget.TextView tvNetTwoText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout adLinearLayout;

    /**
     * The view parameters follow the field order. Each one is cast from a fixed slot of the
     * subclass's mapped array, so swapping two views of the same type would still compile.
     */
    public ActivityThemeSelectBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView1
        , androidx.recyclerview.widget.RecyclerView recyclerView2
        , androidx.recyclerview.widget.RecyclerView recyclerView3
        , android.widget.LinearLayout linLoad
        , android.widget.LinearLayout tvNetTwo
        , android.widget.TextView tvNetTwoText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout adLinearLayout
        ) {
        // localFieldCount tells the base binding how many observable fields to track; the Impl
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.linLoad = linLoad;
        this.tvNetTwo = tvNetTwo;
        this.tvNetTwoText = tvNetTwoText;
        this.recyclerView = recyclerView;
        this.adLinearLayout = adLinearLayout;
    }
}
