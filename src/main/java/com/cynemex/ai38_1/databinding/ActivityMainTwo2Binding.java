/*
 * Holds seven views of activity_main_two2 as typed final public fields, from the NestedScrollView
 * down to the ImageView, and stores them in the order the subclass passes them.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_main_two2 that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityMainTwo2Binding extends NoVariableDataBinding {
    /**
     * Typed as the androidx.core NestedScrollView, not the platform ScrollView.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.TextView textViewOne;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.TextView textViewTwo;
    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * Parameter order matches slots 1 to 7 of the subclass's array. textViewOne and textViewTwo
     * share a type, so swapping them would still compile.
     */
    public ActivityMainTwo2Binding(Object bindingComponent, View root, int localFieldCount
        , androidx.core.widget.NestedScrollView nestedScrollView
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView textViewOne
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout relativeLayout
        , android.widget.TextView textViewTwo
        , android.widget.ImageView imageView
        ) {
        // The base gets the component, root and field count; each final field is then set once.
        super(bindingComponent, root, localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.linearLayout = linearLayout;
        this.textViewOne = textViewOne;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.textViewTwo = textViewTwo;
        this.imageView = imageView;
    }
}
