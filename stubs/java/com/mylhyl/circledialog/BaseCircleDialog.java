/*
 * Stand-in for the CircleDialog library's dialog (see AbsBaseCircleDialog): the progress dialog that
 * CircleDialog.Builder shows, a spinner (style 1) or a bar beside its text.
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseCircleDialog extends AbsBaseCircleDialog {
    String progressText;
    int progressStyle;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(progressStyle == 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        ProgressBar bar = progressStyle == 1 ? new ProgressBar(context)
                : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(true);
        root.addView(bar);
        TextView text = new TextView(context);
        text.setText(progressText);
        text.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        root.addView(text);
        return root;
    }

    /** The text shown beside the progress. */
    public String getProgressText() {
        return progressText;
    }
}
