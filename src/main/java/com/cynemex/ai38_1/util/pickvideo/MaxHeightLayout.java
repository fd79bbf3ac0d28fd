package com.cynemex.ai38_1.util.pickvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of the folder list (FolderListBinding), which holds the folder rows.
 */
public class MaxHeightLayout extends LinearLayout {
    public MaxHeightLayout(Context context) {
        super(context);
    }

    public MaxHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
