/*
 * Shows a centered yes/no confirmation dialog. The yes button reports "1" to the IDialogCallBack
 * and closes the dialog, while the no button only closes it. newInstance sets the size and the
 * cancel rules, and setCallback must be called before yes is tapped.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import util.DensityUtils;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.entity.IDialogCallBack;

public class DialogCancelOks extends AbsBaseCircleDialog {
    public IDialogCallBack callback;

    /* 操作事件 */

    private void dismissDialog(View view) {
        dismiss();
    }

    private void confirm(View view) {
        // Only this path calls the callback. The no button, or a cancel, gives the caller no
        // result from the code here.
        callback.ok("1");
        dismiss();
    }

    public static DialogCancelOks newInstance() {
        DialogCancelOks dialogCancelOks = new DialogCancelOks();
        dialogCancelOks.setCancelable(true);
        dialogCancelOks.setCanceledOnTouchOutside(false);
        dialogCancelOks.setWidth(DensityUtils.dp2px(320.0f));
        dialogCancelOks.setGravity(Gravity.CENTER);
        return dialogCancelOks;
    }

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.dialog_cancel_ok, viewGroup, false);
        root.findViewById(R.id.tvnoclicks).setOnClickListener(v -> dismissDialog(v));
        root.findViewById(R.id.tvClickYes).setOnClickListener(v -> confirm(v));
        return root;
    }
}
