/*
 * Informational dialog with no callback: a centered, fixed 320 dp view whose yes and close buttons
 * both just dismiss it.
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

public class DialogTipAiFirst extends AbsBaseCircleDialog {

    public DialogTipAiFirst() {
    }

    public static DialogTipAiFirst createDialog() {
        DialogTipAiFirst dialogTipAiFirst = new DialogTipAiFirst();
        // Back press still closes the dialog, but a tap outside does not, so the user leaves
        // through a button or back.
        dialogTipAiFirst.setCancelable(true);
        dialogTipAiFirst.setCanceledOnTouchOutside(false);
        dialogTipAiFirst.setWidth(DensityUtils.dp2px(320.0F));
        dialogTipAiFirst.setGravity(Gravity.CENTER);
        return dialogTipAiFirst;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {

        View root = inflater.inflate(R.layout.dialog_tip_ai_first, parent, false);
        root.findViewById(R.id.tvClickYes).setOnClickListener(v -> onYesClick(v));
        root.findViewById(R.id.imgClose).setOnClickListener(v -> onCloseClick(v));
        return root;
    }

    /**
     * Neither handler reports anything, so callers cannot tell whether a button or back closed the
     * dialog.
     */
    private void onYesClick(View v) {
        dismiss();
    }


    private void onCloseClick(View v) {
        dismiss();
    }

}
