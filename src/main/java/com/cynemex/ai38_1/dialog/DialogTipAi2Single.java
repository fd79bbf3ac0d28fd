/*
 * Modal tip with a single button. createDialog blocks both back press and outside taps, so the
 * only exit is the tvPrimary button, which reports "1" through callback and dismisses.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import util.DensityUtils;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.entity.IDialogCallBack;

public class DialogTipAi2Single extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    public DialogTipAi2Single() {
    }

    public static DialogTipAi2Single createDialog() {
        DialogTipAi2Single dialog = new DialogTipAi2Single();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        // Width is a fixed 320 dp converted to pixels rather than a fraction of the screen, and
        // the transparent background leaves the layout to draw its own shape.
        dialog.setWidth(DensityUtils.dp2px(320.0F));
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_tip2, parent, false);
        root.findViewById(R.id.tvPrimary).setOnClickListener(v -> onPrimaryClick(v));
        return root;
    }

    private void onPrimaryClick(View v) {
        // callback must be set before this tap, because it is called without a null check.
        callback.ok("1");

        dismiss();
    }


}
