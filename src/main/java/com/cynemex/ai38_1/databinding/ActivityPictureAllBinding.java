/*
 * Declares twenty-five views as public final fields named a to y, filled from constructor
 * parameters in the same order, so the nth view parameter lands in the nth letter. It extends
 * ViewDataBinding directly, which leaves invalidateAll and the other abstract binding methods to a
 * subclass. A subclass supplies the views; since the fields have one-letter names, the parameter
 * list is the only record here of which view each field holds.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the document picker's views under the letter names its screen reads, in constructor order.
 */
public abstract class ActivityPictureAllBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView a;
    @NonNull
    public final android.widget.TextView b;
    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final android.widget.LinearLayout d;
    @NonNull
    public final android.widget.LinearLayout e;
    @NonNull
    public final android.widget.LinearLayout f;
    @NonNull
    public final android.widget.LinearLayout g;
    @NonNull
    public final android.widget.LinearLayout h;
    @NonNull
    public final android.widget.LinearLayout i;
    @NonNull
    public final android.widget.LinearLayout j;
    @NonNull
    public final android.widget.LinearLayout k;
    /**
     * l is assigned from the name parameter and is an XEditText, the only editable field among
     * these views.
     */
    @NonNull
    public final com.xw.repo.XEditText l;
    @NonNull
    public final android.widget.LinearLayout m;
    @NonNull
    public final android.widget.LinearLayout n;
    @NonNull
    public final android.widget.LinearLayout o;
    /**
     * p and r are both RecyclerViews, taken from recyclerView and rvVideoPick in that order;
     * swapping those two parameters compiles but exchanges the lists.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView p;
    @NonNull
    public final android.widget.RelativeLayout q;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView r;
    @NonNull
    public final android.widget.TextView s;
    @NonNull
    public final android.widget.TextView t;
    @NonNull
    public final android.widget.TextView u;
    @NonNull
    public final android.widget.TextView v;
    @NonNull
    public final android.widget.TextView w;
    /**
     * x is a LinearLayout assigned from tvCommitNet, so code using x must treat it as a layout,
     * not as text.
     */
    @NonNull
    public final android.widget.LinearLayout x;
    @NonNull
    public final android.widget.TextView y;

    /**
     * The subclass passes arguments by position, so this order must stay in step with its casts.
     */
    public ActivityPictureAllBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imgClickFinishSearch
        , android.widget.TextView imgClickRight
        , android.widget.ImageView imgLoading3
        , android.widget.LinearLayout lin1
        , android.widget.LinearLayout lin2
        , android.widget.LinearLayout lin3
        , android.widget.LinearLayout lin4
        , android.widget.LinearLayout lin5
        , android.widget.LinearLayout linClickRefresh
        , android.widget.LinearLayout linRoot1
        , android.widget.LinearLayout linRoot2
        , com.xw.repo.XEditText name
        , android.widget.LinearLayout notDateLin
        , android.widget.LinearLayout notDateLinSearch
        , android.widget.LinearLayout pbVideoPick
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rlDone
        , androidx.recyclerview.widget.RecyclerView rvVideoPick
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tv4
        , android.widget.TextView tv5
        , android.widget.LinearLayout tvCommitNet
        , android.widget.TextView tvSearch
        ) {
        // localFieldCount goes straight to ViewDataBinding, where it sizes the tracking of
        // observed fields; nothing is observed in this class itself.
        super(bindingComponent, root, localFieldCount);
        // Each letter takes the parameter at the same position, from imgClickFinishSearch into a
        // through to tvSearch into y.
        this.a = imgClickFinishSearch;
        this.b = imgClickRight;
        this.c = imgLoading3;
        this.d = lin1;
        this.e = lin2;
        this.f = lin3;
        this.g = lin4;
        this.h = lin5;
        this.i = linClickRefresh;
        this.j = linRoot1;
        this.k = linRoot2;
        this.l = name;
        this.m = notDateLin;
        this.n = notDateLinSearch;
        this.o = pbVideoPick;
        this.p = recyclerView;
        this.q = rlDone;
        this.r = rvVideoPick;
        this.s = tv1;
        this.t = tv2;
        this.u = tv3;
        this.v = tv4;
        this.w = tv5;
        this.x = tvCommitNet;
        this.y = tvSearch;
    }
}
