/*
 * Shows a VIP upgrade prompt. The close icon only dismisses the dialog, while the confirm button
 * calls the callback with an empty string and then dismisses.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.entity.IDialogCallBack;

/**
 * 升级为VIP 弹窗
 *
 */
public class DialogHintVip extends AbsBaseCircleDialog {
    /**
     * Assigned directly on this public field by the caller. It must be non-null before confirm is
     * tapped, because the confirm handler calls it.
     */
    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.dialog_hint_vip, viewGroup, false);
        root.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        root.findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.ok("");
                dismiss();
            }
        });
        return root;
    }
}
