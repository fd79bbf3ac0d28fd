/*
 * Shows a rename dialog whose text box can be pre-filled from initialText. Confirming with
 * non-empty text passes that text to the callback and closes the dialog. There is no factory, so
 * the caller sets callback and initialText directly on the public fields before the view is
 * created. Both close buttons dismiss the dialog without a result.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.entity.IDialogCallBack;

import tools.KeyboardUtils2;
import toast.ToastUtils2;

/**
 * 编辑文件重命名
 */
public class DialogEditRename extends AbsBaseCircleDialog {
    public IDialogCallBack callback;
    public EditText inputView;
    /**
     * Read only inside createView, so it must be set before the dialog is shown. Changing it later
     * does not reach the text box.
     */
    public String initialText;

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.dialog_edit_rename, viewGroup, false);
        TextView titleView = root.findViewById(R.id.tvTitle);
        inputView = root.findViewById(R.id.password);
        titleView.setText("文件重命名");
        inputView.setHint("输入文件名");
        
        // 如果有初始文本，设置到输入框
        if (!TextUtils.isEmpty(initialText)) {
            inputView.setText(initialText);
        }
        
        root.findViewById(R.id.imgClicks2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils2.hideKeyboard(inputView);
                dismiss();
            }
        });
        root.findViewById(R.id.tvnoclicks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils2.hideKeyboard(inputView);
                dismiss();
            }
        });
        root.findViewById(R.id.tvClickYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty checks only the length, so a name made only of spaces is
                // accepted and passed on.
                if (TextUtils.isEmpty(inputView.getText().toString())) {
                    ToastUtils2.show(context, "请输入内容");
                } else {
                    KeyboardUtils2.hideKeyboard(inputView);
                    callback.ok(inputView.getText().toString());
                    dismiss();
                }
            }
        });
        return root;
    }
}
