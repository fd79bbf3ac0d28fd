/*
 * Reads a merchant order number and an account from two inputs, checks that neither is blank, and
 * asks HttpManager to reset that account's password. On success a dialog shows the account name
 * and the new password, and its button finishes the screen. On error the server's message is shown
 * as a toast. Both callbacks go through runOnUiThread and hide the loading dialog first.
 */
package com.cynemex.ai38_1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.databinding.ActivityResetPassWordBinding;
import com.cynemex.ai38_1.net.HttpManager;
import com.cynemex.ai38_1.net.common.vo.FindUserPasswordByOrderVO;

import toast.ToastUtils2;

/**
 * Forgotten password: the account is found from the merchant number of an order it paid and the
 * account's name, and the server answers with a new password.
 */
public class ResetPassWordActivity extends BaseActivity<ActivityResetPassWordBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reset_pass_word;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("找回密码");
        adControl.showAd(viewBinding.adLinearLayout, this);
        // The icon on the right of the title bar opens the password help screen.
        viewBinding.imgClickRight.setOnClickListener(v -> startActivity(new Intent(this, PasswordHelpActivity.class)));
        viewBinding.tvCommitNet.setOnClickListener(v -> {
            // The view called name holds the order number and pass holds the account. Both are
            // trimmed, so input of only spaces counts as empty.
            String orderNo = viewBinding.name.getText().toString().trim();
            String account = viewBinding.pass.getText().toString().trim();
            // The order number is checked first, so with both fields empty only the order-number
            // prompt appears.
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtils2.show(this, "请输入商户单号");
            } else if (TextUtils.isEmpty(account)) {
                ToastUtils2.show(this, "请输入账号");
            } else {
                // Both callbacks below hide this loading dialog before showing their result.
                showLoadDialog(false, "正在找回...");
                HttpManager.findUserPasswordByOrder(orderNo, account, new HttpManager.IFindUserPasswordByOrderVO() {
                    @Override
                    public void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO vo) {
                        runOnUiThread(() -> {
                            hideLoadDialog();
                            // This dialog is the only place the new password appears. Confirming
                            // it finishes the screen.
                            new AlertDialog.Builder(ResetPassWordActivity.this)
                                    .setTitle("密码已重置")
                                    .setMessage("账号：" + vo.userName + "\n新密码：" + vo.password)
                                    .setPositiveButton("知道了", (d, w) -> finish())
                                    .show();
                        });
                    }

                    @Override
                    public void error(String message) {
                        runOnUiThread(() -> {
                            hideLoadDialog();
                            // The message is shown as HttpManager passes it, with no local wording
                            // added.
                            ToastUtils2.show(ResetPassWordActivity.this, message);
                        });
                    }
                });
            }
        });
    }
}
