/*
 * Single-button, non-cancelable tip at a fixed 320 dp width. It exposes the primary TextView so
 * callers can change its text once the view exists. A tap reports "1" through callback and
 * dismisses.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.DensityUtils;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.entity.IDialogCallBack;

public class DialogTipAi3 extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    /**
     * Stays null until createView has inflated the layout, so set its text only after the dialog is
     * showing.
     */
    public TextView primaryView;

    public DialogTipAi3() {
    }

    public static DialogTipAi3 createDialog() {
        DialogTipAi3 dialog = new DialogTipAi3();
        // Together with setCanceledOnTouchOutside(false), this means neither back press nor an
        // outside tap closes it, leaving the primary button as the only exit.
        dialog.setCancelable(false);

        dialog.setWidth(DensityUtils.dp2px(320.0F));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_tip3, parent, false);
        // Reassigned on every createView, so the field always points at the current inflated view,
        // and a recreated dialog replaces it.
        primaryView = root.findViewById(R.id.tvPrimary);

        primaryView.setOnClickListener(v -> onPrimaryClick(v));
        return root;
    }

    private void onPrimaryClick(View v) {
        callback.ok("1");
        dismiss();
    }


}
