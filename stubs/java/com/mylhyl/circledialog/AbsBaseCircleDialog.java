/*
 * Stand-in for the CircleDialog library's AbsBaseCircleDialog (com.mylhyl:circleDialog is not served by
 * Maven Central): a DialogFragment that shows the subclass's createView in a window of the width, height,
 * gravity, colour and corner radius set on it.
 */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {
    private float width = 0.9f;
    private float maxHeight;
    private int gravity = Gravity.CENTER;
    private int backgroundColor = Color.WHITE;
    private int radius;
    private boolean canceledOnTouchOutside = true;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    /** A value up to 1 is a share of the screen's width, a larger one is pixels. */
    public void setWidth(float width) {
        this.width = width;
    }

    /** A value up to 1 is a share of the screen's height, a larger one is pixels. */
    public void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    /** Corner radius in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius * dm.density);
        window.setBackgroundDrawable(background);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = (int) (width <= 1 ? dm.widthPixels * width : width);
        if (maxHeight > 0) {
            params.height = (int) (maxHeight <= 1 ? dm.heightPixels * maxHeight : maxHeight);
        }
        window.setAttributes(params);
    }
}
