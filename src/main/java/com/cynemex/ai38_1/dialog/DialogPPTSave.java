/*
 * Bottom sheet with two actions and a cancel button. createDialog configures it and setCallback
 * wires the listener. Each action tap stores its code in selected, reports it through callback.ok
 * and dismisses. Cancel dismisses without calling the callback.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.entity.IDialogCallBack;

public class DialogPPTSave extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    /**
     * Defaults to "1" and is overwritten just before each callback, so after a tap it holds the
     * code last reported.
     */
    public String selected = "1";

    public DialogPPTSave() {
    }

    public static DialogPPTSave createDialog() {
        DialogPPTSave dialog = new DialogPPTSave();
        // Back press can close the sheet, but a tap outside cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setWidth(0.9f);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {

        View root = inflater.inflate(R.layout.dialog_pptsave, parent, false);
        root.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        LinearLayout linClickShared = root.findViewById(R.id.linClickShared);
        LinearLayout linClickSave = root.findViewById(R.id.linClickSave);
        linClickShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row reports "1" and the save row reports "2", so callers tell the two
                // actions apart only by this string.
                selected = "1";
                callback.ok(selected);
                dismiss();
            }
        });
        linClickSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = "2";

                callback.ok(selected);
                dismiss();
            }
        });
        return root;
    }
}
