/*
 * Shows a one-button notice dialog whose message, optional title, text color and button label
 * depend on an integer type. Both factories store the type in the arguments and let the back key
 * cancel the dialog. createSingleTouchable also lets an outside touch cancel it. The button
 * reports "1" and then dismisses. A cancel reports "2" only for types 4, 16, 18, 19 and 20, and
 * goes unreported for the rest.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.DensityUtils;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.entity.IDialogCallBack;

public class PublicDialogSingle extends AbsBaseCircleDialog {

    /**
     * The button calls this without checking for null, but onCancel checks it first, so a dialog
     * with no callback can still be cancelled.
     */
    public IDialogCallBack callBack;

    /**
     * This dialog's own type. The create calls keep it in the arguments, and createView() reads it
     * from there, so a recreated dialog keeps it too.
     */
    public int dialogType;

    /**
     * Back cancels the dialog and triggers onCancel, but a touch outside does not.
     */
    public static PublicDialogSingle createSingle(int type) {
        PublicDialogSingle publicDialog = new PublicDialogSingle();
        Bundle arguments = new Bundle();
        arguments.putInt("dialogType", type);
        publicDialog.setArguments(arguments);
        publicDialog.setCancelable(true);
        publicDialog.setCanceledOnTouchOutside(false);
        publicDialog.setWidth(DensityUtils.dp2px(320.0F));
        publicDialog.setGravity(Gravity.CENTER);
        return publicDialog;
    }

    /**
     * Same as createSingle except that a touch outside also cancels it.
     */
    public static PublicDialogSingle createSingleTouchable(int type) {
        PublicDialogSingle publicDialog = new PublicDialogSingle();
        Bundle arguments = new Bundle();
        arguments.putInt("dialogType", type);
        publicDialog.setArguments(arguments);
        publicDialog.setCancelable(true);
        publicDialog.setCanceledOnTouchOutside(true);
        publicDialog.setWidth(DensityUtils.dp2px(320.0F));
        publicDialog.setGravity(Gravity.CENTER);
        return publicDialog;
    }


    public PublicDialogSingle setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        // requireArguments throws unless the dialog came from one of the factories. A type with no
        // matching branch keeps the layout's default text.
        dialogType = requireArguments().getInt("dialogType");
        View rootView = inflater.inflate(R.layout.dialog_single, viewGroup, false);
        TextView tvContext = rootView.findViewById(R.id.tvContext);
        TextView tvClickYes = rootView.findViewById(R.id.tvClickYes);
        // The title is shown only for types 16, 18 and 19. Otherwise it keeps its visibility from
        // the layout.
        TextView tvTitles = rootView.findViewById(R.id.tvTitles);

        if (dialogType == 3) {
            tvContext.setText("你还未同意并勾选用户协议 ！");
            tvClickYes.setText("知道了");
        } else if (dialogType == 4) {
            tvContext.setText("退出结果页面后，请到历史记录中查看");
            tvClickYes.setText("知道了");
        } else if (dialogType == 16) {
            tvTitles.setText("已完成本次创作");
            tvTitles.setVisibility(View.VISIBLE);
            tvContext.setText("退出结果页面后，请到历史记录\n中查看PPT文档");
            tvClickYes.setText("知道了");
        } else if (dialogType == 18) {
            tvTitles.setText("已完成本次创作");
            tvTitles.setVisibility(View.VISIBLE);
            // Only types 18 to 21 recolor the message. All other types keep the color from the
            // layout.
            tvContext.setTextColor(Color.parseColor("#66031F2D"));
            tvContext.setText("退出结果页面后，请到文档生成记\n录中查看");
            tvClickYes.setText("知道了");
        } else if (dialogType == 19) {
            tvTitles.setText("已完成本次创作");
            tvTitles.setVisibility(View.VISIBLE);
            tvContext.setTextColor(Color.parseColor("#66031F2D"));
            tvContext.setText("退出结果页面后，请到格式转换记\n录中查看");
            tvClickYes.setText("知道了");
        } else if (dialogType == 20) {
            tvContext.setTextColor(Color.parseColor("#66031F2D"));
            tvContext.setText("支付成功");
            tvClickYes.setText("知道了");
        } else if (dialogType == 21) {
            tvContext.setTextColor(Color.parseColor("#66031F2D"));
            tvContext.setText("初始化数据失败，请重试！");
            tvClickYes.setText("点击重试");
        }
        // The same handler serves every type, including those with no branch.
        tvClickYes.setOnClickListener(v -> onOkClick(v));
        return rootView;
    }


    /**
     * The callback runs before dismiss. A dismiss() call does not go through onCancel, so a button
     * press never also reports "2".
     */
    private void onOkClick(View view) {
        callBack.ok("1");
        dismiss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callBack != null) {
            // For example, a type 20 dialog closed with back reports "2", while a type 21 dialog
            // closed the same way reports nothing.
            if ((dialogType == 18) || (dialogType == 16) || (dialogType == 19) || (dialogType == 4) || (dialogType == 20)) {
                callBack.ok("2");
            }
        }
    }
}
