/*
 * Screen where a user writes a report or feedback text plus contact details and submits it. init
 * reads the "type" extra, attaches the 200-character counter and then calls clicks(), which sets
 * the submit listener and calls tab() to copy the mode into mTag and set the hint. Submitting
 * checks the remark, the contact and a cached user name in that order. In mode 1 a FeedbackDto
 * goes to HttpManager and the reply is handled on the UI thread; any other mode just shows success
 * and closes.
 */
package com.cynemex.ai38_1.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.databinding.ActivityFeedBackBinding;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.net.HttpManager;
import com.cynemex.ai38_1.net.common.dto.FeedbackDto;
import com.cynemex.ai38_1.util.AppUtils;

import login.OneKeyLoginHelper;

import toast.ToastUtils2;

public class FeedCommitActivity extends BaseActivity<ActivityFeedBackBinding> {
    /**
     * Mode from the "type" extra: 1 sends a report to the server, any other value only confirms
     * locally; tab() copies it into mTag.
     */
    private int type=1;
    private int mTag;
    /**
     * Upper bound on remark length, enforced by the watcher's afterTextChanged.
     */
    public static final int MAX_NUM = 200;

    private void clicks() {
        viewBinding.commitNetLayout.setOnClickListener(view->{
            // Checks stop at the first failure; the remark is trimmed, so text of only spaces
            // counts as empty, while the contact field is not trimmed.
            if(TextUtils.isEmpty(viewBinding.remarkEdit.getEditableText().toString().trim())){
                ToastUtils2.show(this, "请输入内容");
                return;
            }
            if(TextUtils.isEmpty(viewBinding.nameEdit.getText().toString())) {
                ToastUtils2.show(this,"请输入您的联系方式");
                return;
            }
            // No cached user name means not logged in: prompt, open one-key login when enabled or
            // the login screen otherwise, and send nothing, so the user has to tap submit again
            // after logging in.
            if(TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                ToastUtils2.show(this, "请登录");
                if(AppUtils.isOneKeyLoginEnabled()){
                    // Created lazily on first need and kept in a static field, so later taps and
                    // later instances reuse the same helper.
                    if(oneKeyLoginUtils == null){
                        oneKeyLoginUtils = new OneKeyLoginHelper();
                    }
                    oneKeyLoginUtils.startLogin(this);
                }else{
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                return;
            }
            if(mTag==1) {
                HttpManager.sendCallback(new HttpManager.ISendCode() {
                    @Override
                    public void callback(final String result) {
                        // The toast and finish() are posted to the UI thread because the callback
                        // is not assumed to arrive on it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // An empty result means success, so the screen shows a toast
                                    // and closes; any non-empty result is shown as the message and
                                    // the form stays open.
                                    if (TextUtils.isEmpty(result)) {
                                        ToastUtils2.show(FeedCommitActivity.this, "举报成功");
                                        finish();
                                    } else {
                                        ToastUtils2.show(FeedCommitActivity.this, result);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }, new FeedbackDto("ai38_1举报投诉",viewBinding.nameEdit.getText().toString(),viewBinding.remarkEdit.getText().toString().trim()));
            }else {
                // Modes other than 1 send nothing to the server; they only confirm and close.
                ToastUtils2.show(this, "提交成功");
                finish();
            }
        });


        // Runs after the listener is set, so mTag holds the mode before any click can read it.
        tab(type);
    }

    /**
     * Opens the screen with the mode in the "type" extra; 1 selects report mode.
     */
    public static void startIntent(Context ctx,int type){
        Intent i=new Intent(ctx,FeedCommitActivity.class);
        i.putExtra("type",type);
        ctx.startActivity(i);
    }

    private void tab(int type) {
        mTag=type;

        viewBinding.remarkEdit.setHint(mTag==1?"请输入你要举报的内容":"请输入你要反馈的内容");
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("举报投诉");
        if(getIntent()!=null){
            // A missing extra falls back to 1, report mode.
            type =getIntent().getIntExtra("type",1);
        }
        viewBinding.remarkEdit.addTextChangedListener(watcher);
        clicks();
        adControl.showAd(viewBinding.adLayout,this);
        // The clear button empties the remark, and the watcher then resets the counter to "0/200".
        viewBinding.clickRightLayout.setOnClickListener(v -> viewBinding.remarkEdit.setText(""));
    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Cuts text past 200 characters, e.g. pasting 250 keeps the first 200; the delete
            // calls this method again, which then finds the length in range and only updates the
            // counter.
            if(editable.length()>MAX_NUM){
                editable.delete(MAX_NUM,editable.length());
            }
            String s = editable.length() + "/" + MAX_NUM;
            SpannableString buf = new SpannableString(s);
            viewBinding.countText.setText(buf);
        }
    };
    /**
     * Static, so the helper outlives the activity and is shared by every instance of this screen.
     */
    public static OneKeyLoginHelper oneKeyLoginUtils;
}
