/*
 * Base binding for activity_feed_back222 holding six views as public final fields set once by the
 * Impl subclass; its fields and types match ActivityFeedBackBinding's one for one.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_feed_back222 that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityFeedBack222Binding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.EditText remarkEdit;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.EditText nameEdit;
    /**
     * Despite its name, commitNetLayout is a TextView here, as is clickRightLayout.
     */
    @NonNull
    public final android.widget.TextView commitNetLayout;
    @NonNull
    public final android.widget.TextView clickRightLayout;
    @NonNull
    public final android.widget.LinearLayout adLayout;

    /**
     * Three arguments are TextViews, so countText, commitNetLayout and clickRightLayout rely on
     * argument order alone to land on the right fields.
     */
    public ActivityFeedBack222Binding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText remarkEdit
        , android.widget.TextView countText
        , android.widget.EditText nameEdit
        , android.widget.TextView commitNetLayout
        , android.widget.TextView clickRightLayout
        , android.widget.LinearLayout adLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.remarkEdit = remarkEdit;
        this.countText = countText;
        this.nameEdit = nameEdit;
        this.commitNetLayout = commitNetLayout;
        this.clickRightLayout = clickRightLayout;
        this.adLayout = adLayout;
    }
}
