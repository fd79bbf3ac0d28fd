/*
 * Shows a centered confirm dialog that asks for a password (mode 0) or the current phone number
 * (mode 1) and passes the typed text to an IDialogCallBack. newInstance stores the mode in a
 * static field that createView reads later, so the mode from the latest newInstance call applies
 * to every dialog built after it. Both confirming and cancelling call the callback, so setCallback
 * must be called before the user can do either.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import util.DensityUtils;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.entity.IDialogCallBack;
import com.cynemex.ai38_1.net.CacheUtils;

import tools.KeyboardUtils2;
import toast.ToastUtils2;

public class DialogCancel extends AbsBaseCircleDialog {
    /**
     * Static, so all instances share it: 0 selects password entry and 1 selects phone entry.
     */
    public static int cancelMode;
    public IDialogCallBack callback;

    private void hideKeyboardAndDismiss(EditText editText, View view) {
        KeyboardUtils2.hideKeyboard(editText);
        dismiss();
    }

    public static DialogCancel newInstance(int mode) {
        cancelMode = mode;
        DialogCancel dialogCancel = new DialogCancel();
        dialogCancel.setCancelable(true);
        // Cancelling is allowed, which leads to onCancel below, but a touch outside the dialog
        // does not cancel it.
        dialogCancel.setCanceledOnTouchOutside(false);
        dialogCancel.setWidth(DensityUtils.dp2px(320.0f));
        dialogCancel.setGravity(Gravity.CENTER);
        return dialogCancel;
    }

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(final Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.dialog_cancel, viewGroup, false);
        final EditText editText = root.findViewById(R.id.password);
        if (cancelMode == 1) {
            editText.setHint("请输入手机号后注销");
            // The phone class brings up a numeric keypad.
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // 手机号最多 11 位
                    if (editable.length() > 11) {
                        editable.delete(11, editable.length());
                    }
                }
            });
        }
        root.findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a prompt and leaves the dialog open. The wording of the
                // prompt follows the mode.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils2.show(context, cancelMode == 0 ? "请输入密码" : "请输入手机号");
                    return;
                }
                // In phone mode the text must match the cached user name exactly, so extra spaces
                // or a country prefix cause a rejection.
                if (cancelMode == 1 && !editText.getText().toString().equals(CacheUtils.getUserPassword().getUserName())) {
                    ToastUtils2.show(context, "手机号码不正确，请输入当前手机号");
                    return;
                }
                KeyboardUtils2.hideKeyboard(editText);
                // The callback gets the raw, untrimmed text before the dialog is dismissed.
                callback.ok(editText.getText().toString());
                dismiss();
            }
        });
        // This button hides the keyboard and closes the dialog without calling the callback
        // itself.
        root.findViewById(R.id.tvnoclicks).setOnClickListener(v -> hideKeyboardAndDismiss(editText, v));
        return root;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Cancellation reports the fixed string "-1!@" through ok, so callers must tell it apart
        // from text the user typed.
        callback.ok("-1!@");
    }
}
