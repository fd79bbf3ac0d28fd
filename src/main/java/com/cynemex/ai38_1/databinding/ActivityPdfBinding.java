package com.cynemex.ai38_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the views of activity_pdf that its screen reads; the subclass passes them in from the mapped array.
 */
public abstract class ActivityPdfBinding extends NoVariableDataBinding {
    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;

    public ActivityPdfBinding(Object bindingComponent, View root, int localFieldCount
        , com.github.barteksc.pdfviewer.PDFView pdfView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pdfView = pdfView;
    }
}
