/*
 * Shows a two-button confirmation view. Both buttons report through the public callback field and
 * then close the dialog: the yes button passes "1" and the no button passes "2".
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.entity.IDialogCallBack;

public class DialogNetAffirm  extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    public DialogNetAffirm() {
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_net_affirm, parent, false);

        root.findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller must assign callback before the dialog is shown, because both buttons
                // call it without a null check.
                callback.ok("1");
                dismiss();
            }
        });
        root.findViewById(R.id.tvnoclicks).setOnClickListener(v -> onNoClick(v));
        return root;
    }

    private void onNoClick(View v) {
        callback.ok("2");
        dismiss();
    }
}
