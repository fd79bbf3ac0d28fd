/*
 * Sends a complaint with the user's contact details to the server and closes the screen when the
 * server reports success. The complaint text is cut at 200 characters, and a counter below it
 * shows the current length. Submitting checks both fields, then the cached login, and only then
 * calls HttpManager.sendCallback. In the reply an empty message means success (toast and finish);
 * any other message is shown to the user as it is. An ad is placed in llAdLayout through
 * adControl.
 */
package com.cynemex.ai38_1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;
import android.widget.Toast;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.databinding.ActivityReportBinding;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.net.HttpManager;
import com.cynemex.ai38_1.net.common.dto.FeedbackDto;
import com.cynemex.ai38_1.util.AppUtils;

import login.OneKeyLoginHelper;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {

    /**
     * Used both to cut the text and as the denominator of the counter.
     */
    private static final int MAX_NUM = 200;

    @Override
    public void init() {
        setCustomTitle("举报投诉");
        viewBinding.etRemark.addTextChangedListener(watcher);
        clicks();
        adControl.showAd(viewBinding.llAdLayout, this);
    }


    /**
     * Static and created on first use, so one helper is shared by every instance of this screen.
     */
    public static OneKeyLoginHelper oneKeyLoginUtils;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }


    private void clicks() {
        TextView tvCommitNet = findViewById(R.id.tvCommitNet);
        tvCommitNet.setText("提交");

        tvCommitNet.setOnClickListener(view -> {


            // The contact is not trimmed, so spaces alone pass; the remark is trimmed, so
            // whitespace alone is rejected.
            if (TextUtils.isEmpty(viewBinding.etName.getText().toString())){

                Toast.makeText(this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
                return;
            }


            if (TextUtils.isEmpty(viewBinding.etRemark.getText().toString().trim())){

                Toast.makeText(this, "请输入举报内容", Toast.LENGTH_SHORT).show();
                return;
            }

            // Login is judged only by a non-empty user name in the cached credentials.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();

                // When AppUtils.isOneKeyLoginEnabled() is true the one-key helper is used, otherwise LoginActivity2
                // opens. Either way this submission is dropped and has to be sent again after
                // login.
                if (AppUtils.isOneKeyLoginEnabled()) {
                    if (oneKeyLoginUtils == null) {
                        oneKeyLoginUtils = new OneKeyLoginHelper();
                    }
                    oneKeyLoginUtils.startLogin(this);
                } else {
                    Intent intent = new Intent(this, LoginActivity2.class);
                    startActivity(intent);


                }
                return;
            }

            // The DTO carries a fixed tag, the contact exactly as typed and the trimmed remark.
            // The reply is handled on the main thread, and exceptions there are only printed.
            HttpManager.sendCallback(new HttpManager.ISendCode() {
                @Override
                public void callback(String msg) {


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            try {
                                if (TextUtils.isEmpty(msg)){

                                    Toast.makeText(ReportActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                }else {
                                    Toast.makeText(ReportActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    });
                }
            } ,new FeedbackDto("ai5举报投诉" , viewBinding.etName.getText().toString() , viewBinding.etRemark.getText().toString().trim()));



        });
    }


    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting inside afterTextChanged runs this watcher again, and on that pass the
            // length equals MAX_NUM, so it stops. Pasting 250 characters keeps the first 200 and
            // shows "200/200".
            if (s.length() > MAX_NUM) {


                s.delete(MAX_NUM, s.length()); //截取前面

            }

            viewBinding.tvN.setText(s.length() + "/" + MAX_NUM);
        }
    };



    @Override
    public boolean isUserADControl() {
        return true;
    }
}
