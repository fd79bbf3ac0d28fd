package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_spl_launch that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivitySplLaunchBinding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.ImageView imgLogo;
    @NonNull
    public final android.widget.FrameLayout industryActivity;

    public ActivitySplLaunchBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imgLogo
        , android.widget.FrameLayout industryActivity
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imgLogo = imgLogo;
        this.industryActivity = industryActivity;
    }
}
