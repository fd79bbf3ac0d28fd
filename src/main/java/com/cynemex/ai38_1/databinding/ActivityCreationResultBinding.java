/*
 * Base binding for activity_creation_result holding fourteen views as public final fields, each
 * set once by the constructor from the Impl subclass's mapped array. By type there are one
 * ScrollView, one ImageView, one FrameLayout, three LinearLayouts and eight TextViews, including
 * the four btn controls.
 */
package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_creation_result that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityCreationResultBinding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.ScrollView scrollResult;
    @NonNull
    public final android.widget.TextView tvQuestion;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.LinearLayout layoutLoading;
    @NonNull
    public final android.widget.ImageView imgLoading;
    @NonNull
    public final android.widget.LinearLayout layoutProgress;
    @NonNull
    public final android.widget.TextView viewGenerating;
    @NonNull
    public final android.widget.TextView tvResult;
    @NonNull
    public final android.widget.LinearLayout layoutActions;
    @NonNull
    public final android.widget.TextView btnExport;
    @NonNull
    public final android.widget.TextView btnCopy;
    @NonNull
    public final android.widget.TextView btnSave;
    @NonNull
    public final android.widget.TextView btnBack;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    /**
     * Arguments come in slot order 1 to 14; with eight TextViews and three LinearLayouts among
     * them, reordering same-typed arguments still compiles but puts views on the wrong fields, for
     * example swapping btnCopy and btnSave.
     */
    public ActivityCreationResultBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ScrollView scrollResult
        , android.widget.TextView tvQuestion
        , android.widget.TextView tvTime
        , android.widget.LinearLayout layoutLoading
        , android.widget.ImageView imgLoading
        , android.widget.LinearLayout layoutProgress
        , android.widget.TextView viewGenerating
        , android.widget.TextView tvResult
        , android.widget.LinearLayout layoutActions
        , android.widget.TextView btnExport
        , android.widget.TextView btnCopy
        , android.widget.TextView btnSave
        , android.widget.TextView btnBack
        , android.widget.FrameLayout adContainer
        ) {
        // The base constructor stores the root and local field count first; these assignments are
        // the only writes to the final fields, so no view can be rebound later.
        super(bindingComponent, root, localFieldCount);
        this.scrollResult = scrollResult;
        this.tvQuestion = tvQuestion;
        this.tvTime = tvTime;
        this.layoutLoading = layoutLoading;
        this.imgLoading = imgLoading;
        this.layoutProgress = layoutProgress;
        this.viewGenerating = viewGenerating;
        this.tvResult = tvResult;
        this.layoutActions = layoutActions;
        this.btnExport = btnExport;
        this.btnCopy = btnCopy;
        this.btnSave = btnSave;
        this.btnBack = btnBack;
        this.adContainer = adContainer;
    }
}
