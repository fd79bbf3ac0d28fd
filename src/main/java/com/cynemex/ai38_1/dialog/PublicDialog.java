/*
 * Shows a yes/no confirmation dialog with a close icon, for one of about thirty integer types.
 * createWithType stores the type in the fragment arguments and sets size and position, and the
 * caller then attaches a callback. createView reads the type back, writes the message and any
 * button labels, and attaches the click listeners. Types 6 and 24 attach their own listeners and
 * return early. Every other type falls through to the shared yes/no wiring at the end. For type 6,
 * callBack2 is checked while the view is being built, so setCallBack2 has to be called before the
 * dialog is shown.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.DensityUtils;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.entity.IDialogCallBack;
import com.cynemex.ai38_1.entity.IDialogCallBack2;

/**
 * Two-button confirm dialog. The message, labels and click routing depend on dialogType and are
 * chosen when the view is built in createView(). Yes reports "1"; in type 24, close and no report "2".
 */
public class PublicDialog extends AbsBaseCircleDialog {

    /**
     * Receives "1" when yes is pressed in most types, and "2" from no or close in type 24. Yes
     * calls it without a null check, so it has to be set before that button is pressed. Type 6
     * uses it only when callBack2 is null.
     */
    public IDialogCallBack callBack;
    /**
     * This dialog's own type. createWithType keeps it in the arguments, and createView() reads it
     * from there, so a recreated dialog keeps it too.
     */
    public int dialogType;
    /**
     * Used only by type 6. Whether it is non-null at build time decides which listeners that type
     * gets.
     */
    public IDialogCallBack2 callBack2;

    /**
     * Back and outside touches do not cancel this dialog, so it closes only through the close icon
     * or one of the two buttons. The width is 320dp converted to pixels.
     */
    public static PublicDialog createWithType(int type) {
        PublicDialog publicDialog = new PublicDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("dialogType", type);
        publicDialog.setArguments(arguments);
        publicDialog.setCancelable(false);
        publicDialog.setCanceledOnTouchOutside(false);
        publicDialog.setWidth(DensityUtils.dp2px(320.0F));
        publicDialog.setGravity(Gravity.CENTER);
        return publicDialog;
    }


    /**
     * Returns this, so it can be chained straight after createWithType.
     */
    public PublicDialog setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Returns nothing, so it cannot be chained. It has to run before createView for type 6 to
     * route clicks to it.
     */
    public void setCallBack2(IDialogCallBack2 callBack) {
        this.callBack2 = callBack;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup viewGroup) {
        // requireArguments throws if the dialog was created without arguments, so it must be built
        // with createWithType.
        dialogType = requireArguments().getInt("dialogType");
        View rootView = inflater.inflate(R.layout.dialog_public, viewGroup, false);
        TextView tvnoclicks = rootView.findViewById(R.id.tvnoclicks);
        TextView tvContext = rootView.findViewById(R.id.tvContext);
        TextView tvClickYes = rootView.findViewById(R.id.tvClickYes);

        View imgClose = rootView.findViewById(R.id.imgClose);
        // This is the default close handler, which only dismisses. Types 6 and 24 replace it
        // below.
        imgClose.setOnClickListener(v -> onCloseClick(v));

        // Branches that set only the message, such as 2, 4, 17 and 18, keep the button labels from
        // the layout. A type with no branch, such as 3, keeps all the layout text and still gets
        // the default listeners.
        if (dialogType == 1) {
            tvContext.setText("是否删除收藏记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
        } else if (dialogType == 2) {
            tvContext.setText("是否确认退出应用？");
        } else if (dialogType == 4) {
            tvContext.setText("是否确定注销该账号？注销后将\n会清除该账号所有数据！");
        } else if (dialogType == 5) {
            tvContext.setText("是否清空所有记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 6) {
            tvContext.setText("还未完成本次操作，是否退出？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
            // Clicks go to callBack2 when it is set, otherwise to callBack
            if (callBack2 != null) {
              // Yes reports through callBack2.ok instead of callBack.
              tvClickYes.setOnClickListener(v -> onConfirmOk(v));

                tvnoclicks.setOnClickListener(v -> onCancelCallback(v));
                // In this path, close also reports cancel, while in most other types it only
                // dismisses.
                imgClose.setOnClickListener(v -> onCloseCancel(v));
            } else {
              tvnoclicks.setOnClickListener(v -> onNoDismiss(v));
                tvClickYes.setOnClickListener(v -> onYesOk(v));
            }
            // The early return skips the shared wiring at the end, which would otherwise overwrite
            // these listeners with the default ones.
            return rootView;
        } else if (dialogType == 7) {
            tvContext.setText("还未登录，是否立即登录？");
            tvClickYes.setText("去登录");
            tvnoclicks.setText("返回");
        } else if (dialogType == 8) {
            tvContext.setText("是否清空所有记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 9) {
            tvContext.setText("是否删除该记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 10) {
            tvContext.setText("是否清空所有记录？");
            tvClickYes.setText("删除");
            tvnoclicks.setText("暂不");
        } else if (dialogType == 11) {
            tvContext.setText("是否清空所有记录");
            tvClickYes.setText("清空");
            tvnoclicks.setText("取消");
        } else if (dialogType == 12) {
            tvContext.setText("是否确定退出登录?");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 13) {
            tvContext.setText("保存和导出文件需要文件存储权限，\n是否现在去获取？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
        } else if (dialogType == 14) {
            tvContext.setText("是否删除上下文关联？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 15) {
            tvContext.setText("获得文件存储权限才可以正常访问相册图片，\n请授予存储权限~");
            tvClickYes.setText("获取权限");
            tvnoclicks.setText("取消");
        } else if (dialogType == 16) {
            tvContext.setText("正在为您转换格式，是否确认退出\n本次操作？");
            tvClickYes.setText("放弃退出");
            tvnoclicks.setText("继续生成");
        } else if (dialogType == 17) {
            tvContext.setText("未创建完成，是否放弃创建？");
        } else if (dialogType == 18) {
            tvContext.setText("是否放弃本次操作？");
        } else if (dialogType == 19) {
            tvContext.setText("此操作为VIP会员专享，请\n先解锁VIP会员！");
            tvClickYes.setText("解锁VIP");
            tvnoclicks.setText("取消");
        } else if (dialogType == 20) {
            tvContext.setText("确认删除该作品吗？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 21) {
            tvContext.setText("确定下载此图片吗？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 22) {
            tvContext.setText("是否确认删除记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 23) {
            tvContext.setText("是否要删除此记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 24) {
            tvContext.setText("导入文件需要文件存储权限，\n是否现在去获取？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
            // Close and no both report "2", so the caller can tell a refusal from yes ("1"). The
            // callback runs before dismiss.
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.ok("2");
                    dismiss();
                }
            });
            tvnoclicks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.ok("2");
                    dismiss();
                }
            });
            // Like the listeners above, this is kept by the early return that follows.
            tvClickYes.setOnClickListener(v -> onStorageYesClick(v));
            return rootView;
        } else if (dialogType == 25) {
            tvContext.setText("正在为您生成PPT，是否确认退出\n本次操作？");
            tvClickYes.setText("放弃退出");
            tvnoclicks.setText("继续生成");
        } else if (dialogType == 26) {
            tvContext.setText("正在为您转换格式，是否确认退出\n本次操作？");
            tvClickYes.setText("放弃退出");
            tvnoclicks.setText("继续生成");
        } else if (dialogType == 27) {
            tvContext.setText("导出文件需要文件存储权限，\n是否现在去获取？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
        } else if (dialogType == 28) {
            tvContext.setText("保存文件需要文件存储权限，\n是否现在去获取？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否 ");
        } else if (dialogType == 91) {
            tvContext.setText("是否删除该内容？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 92) {
            tvContext.setText("是否删除此章节？");
            tvClickYes.setText("删除");
            tvnoclicks.setText("取消");
        } else if (dialogType == 102) {
            tvContext.setText("是否删除该记录？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        } else if (dialogType == 156) {
            tvContext.setText("是否清除此应用历史记录？");
            tvClickYes.setText("删除");
            tvnoclicks.setText("暂不");
        } else if (dialogType == 157) {
            tvContext.setText("是否删除该文档？");
            tvClickYes.setText("是");
            tvnoclicks.setText("否");
        }
       // Shared wiring for every type that reaches this point. Yes reports "1" and then dismisses,
       // and no dismisses without telling anyone.
       tvClickYes.setOnClickListener(v -> onDefaultYesClick(v));
        tvnoclicks.setOnClickListener(v -> onDismissClick(v));
        return rootView;
    }

    /**
     * 点击关闭按钮回调
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * This dismisses before notifying, which is the reverse of the order in onStorageYesClick and
     * onDefaultYesClick.
     */
    private void onConfirmOk(View view) {
        dismiss();
        callBack2.ok("");
    }

    private void onCancelCallback(View view) {
        dismiss();
        callBack2.cancel();
    }

    /**
     * Gives close the same result as the no button for type 6 when callBack2 is set.
     */
    private void onCloseCancel(View view) {
        dismiss();
        callBack2.cancel();
    }

    private void onNoDismiss(View view) {
        dismiss();
    }

    /**
     * Used for type 6 only when callBack2 is null. It dismisses first and then reports "1".
     */
    private void onYesOk(View view) {
        dismiss();
        callBack.ok("1");
    }

    private void onStorageYesClick(View view) {
        callBack.ok("1");
        dismiss();
    }

    /**
     * Reports "1" before dismissing.
     */
    private void onDefaultYesClick(View view) {
        callBack.ok("1");
        dismiss();
    }

    /**
     * The no button for default types closes without calling any callback.
     */
    private void onDismissClick(View view) {
        dismiss();
    }

}
