/*
 * Holds twenty-nine views of activity_main_two_1 as final public fields named by single letters:
 * lower case a to z, then upper case A to C. The fields mix EditText, TextView, ImageView,
 * LinearLayout and RecyclerView types. The constructor takes them in that same order from the
 * subclass, which maps them from slots 1 to 29, and stores each one once.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_main_two_1 that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityMainTwo1Binding extends NoVariableDataBinding {
    /**
     * a to c are the only EditText fields.
     */
    @NonNull
    public final android.widget.EditText a;
    @NonNull
    public final android.widget.EditText b;
    @NonNull
    public final android.widget.EditText c;
    /**
     * d, g, h, i and k are TextView fields, interleaved with fields of other types.
     */
    @NonNull
    public final android.widget.TextView d;
    /**
     * e and f are the only ImageView fields.
     */
    @NonNull
    public final android.widget.ImageView e;
    @NonNull
    public final android.widget.ImageView f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    /**
     * The LinearLayout fields are j, l, m, n, o and B.
     */
    @NonNull
    public final android.widget.LinearLayout j;
    @NonNull
    public final android.widget.TextView k;
    @NonNull
    public final android.widget.LinearLayout l;
    @NonNull
    public final android.widget.LinearLayout m;
    @NonNull
    public final android.widget.LinearLayout n;
    @NonNull
    public final android.widget.LinearLayout o;
    /**
     * p to s are the four RecyclerView fields.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView p;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView q;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView r;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView s;
    /**
     * t to A are eight TextView fields in a row, followed by B and C.
     */
    @NonNull
    public final android.widget.TextView t;
    @NonNull
    public final android.widget.TextView u;
    @NonNull
    public final android.widget.TextView v;
    @NonNull
    public final android.widget.TextView w;
    @NonNull
    public final android.widget.TextView x;
    @NonNull
    public final android.widget.TextView y;
    @NonNull
    public final android.widget.TextView z;
    /**
     * A, B and C are distinct from a, b and c, because Java names are case-sensitive.
     */
    @NonNull
    public final android.widget.TextView A;
    @NonNull
    public final android.widget.LinearLayout B;
    @NonNull
    public final android.widget.TextView C;

    /**
     * Parameters follow field order exactly. Many neighbours share a type, so swapping two
     * same-typed arguments would compile and silently put views in the wrong fields.
     */
    public ActivityMainTwo1Binding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText a
        , android.widget.EditText b
        , android.widget.EditText c
        , android.widget.TextView d
        , android.widget.ImageView e
        , android.widget.ImageView f
        , android.widget.TextView g
        , android.widget.TextView h
        , android.widget.TextView i
        , android.widget.LinearLayout j
        , android.widget.TextView k
        , android.widget.LinearLayout l
        , android.widget.LinearLayout m
        , android.widget.LinearLayout n
        , android.widget.LinearLayout o
        , androidx.recyclerview.widget.RecyclerView p
        , androidx.recyclerview.widget.RecyclerView q
        , androidx.recyclerview.widget.RecyclerView r
        , androidx.recyclerview.widget.RecyclerView s
        , android.widget.TextView t
        , android.widget.TextView u
        , android.widget.TextView v
        , android.widget.TextView w
        , android.widget.TextView x
        , android.widget.TextView y
        , android.widget.TextView z
        , android.widget.TextView A
        , android.widget.LinearLayout B
        , android.widget.TextView C
        ) {
        // The base takes only the component, root and local field count; the twenty-nine views are
        // assigned afterwards, each final field once.
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
    }
}
