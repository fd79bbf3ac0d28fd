/*
 * Shows a shared dialog for editing titles. Its heading and hint come from static edit state in
 * OutlineEditPresenter, which is read once when the view is created. Confirming with non-empty
 * text sends that text to the callback and closes the dialog; the close image and the cancel
 * button only hide the keyboard and dismiss. Callers use newInstance, then setCallback, and can
 * pre-fill the box with setInputText once the view exists.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import util.DensityUtils;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.entity.IDialogCallBack;
import com.cynemex.ai38_1.ui.OutlineEditPresenter;

import tools.KeyboardUtils2;
import toast.ToastUtils2;

/* 公用的标题编辑弹窗，根据主页面赋值的类型设置标题和提示 */

public class DialogEditTitle extends AbsBaseCircleDialog {
    public IDialogCallBack callback;
    public EditText inputView;

    public static DialogEditTitle newInstance() {
        DialogEditTitle dialogEditTitle = new DialogEditTitle();
        dialogEditTitle.setGravity(Gravity.CENTER);
        dialogEditTitle.setCancelable(true);
        dialogEditTitle.setCanceledOnTouchOutside(false);
        dialogEditTitle.setWidth(DensityUtils.dp2px(320.0f));
        return dialogEditTitle;
    }

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    public void setInputText(String text) {
        // inputView stays null until createView runs, so a call made before then is ignored and
        // the box starts empty.
        if (inputView != null) {
            inputView.setText(text);
        }
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.dialog_edit_title, viewGroup, false);
        TextView titleView = root.findViewById(R.id.tvTitle);
        inputView = root.findViewById(R.id.password);

        // Type 5 edits a sub item and type 1 edits a title or chapter. Types 6, 7 and 12 add a sub
        // item, and types 21 and 22 add a chapter. Any other type keeps the title and hint from
        // the layout.
        int type = OutlineEditPresenter.editType;
        if (type == 5) {
            titleView.setText("编辑子项");
            inputView.setHint("请输入子项标题内容");
        } else if (type == 1) {
            int position = OutlineEditPresenter.editPosition;
            // For type 1, positions 0 and 1 are treated as the title and any other position as a
            // chapter. For example, position 3 shows the chapter heading.
            if (position == 0 || position == 1) {
                titleView.setText("编辑标题");
                inputView.setHint("请输入标题内容");
            } else {
                titleView.setText("编辑章节");
                inputView.setHint("请输入章节标题内容");
            }
        } else if (type == 6 || type == 7 || type == 12) {
            titleView.setText("新增子项");
            inputView.setHint("请输入子项标题内容");
        } else if (type == 21 || type == 22) {
            titleView.setText("新增章节");
            inputView.setHint("请输入章节内容");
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
                // Text made only of whitespace passes this check, because only the length is
                // tested.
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
