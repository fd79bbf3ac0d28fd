package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_text that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityTextBinding extends NoVariableDataBinding {
    @NonNull
    public final android.widget.TextView pdfView;

    public ActivityTextBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView pdfView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pdfView = pdfView;
    }
}
