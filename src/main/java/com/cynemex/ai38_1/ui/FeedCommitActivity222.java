/*
 * Feedback form with the same inputs and checks as the report screen, but it never sends anything
 * to a server. init reads the "type" extra and sets up the 200-character counter and the clear
 * button. It then calls clicks(), which sets the submit listener and calls tab() to copy the mode
 * into mTag. Submitting checks the remark text, the contact and a cached user name in that order
 * before the mode decides the result.
 */
package com.cynemex.ai38_1.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.databinding.ActivityFeedBack222Binding;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.util.AppUtils;

import login.OneKeyLoginHelper;

import toast.ToastUtils2;

public class FeedCommitActivity222 extends BaseActivity<ActivityFeedBack222Binding> {
    /**
     * The initial 2 is always overwritten in init, which uses 1 when the extra is missing.
     */
    private int type=2;
    private int mTag;
    public static final int MAX_NUM = 200;

    private void clicks() {
        viewBinding.commitNetLayout.setOnClickListener(view->{
            // The trimmed remark must be non-empty; the contact field is checked untrimmed.
            if(TextUtils.isEmpty(viewBinding.remarkEdit.getEditableText().toString().trim())){
                ToastUtils2.show(this, "请输入内容");
                return;
            }
            if(TextUtils.isEmpty(viewBinding.nameEdit.getText().toString())) {
                ToastUtils2.show(this,"请输入您的联系方式");
                return;
            }
            // Without a cached user name the screen prompts and starts one-key or screen login,
            // then returns without confirming.
            if(TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                ToastUtils2.show(this, "请登录");
                if(AppUtils.isOneKeyLoginEnabled()){
                    if(oneKeyLoginUtils == null){
                        oneKeyLoginUtils = new OneKeyLoginHelper();
                    }
                    oneKeyLoginUtils.startLogin(this);
                }else{
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                return;
            }

            // A mode other than 1 shows success and closes without sending the text anywhere.
            if(mTag!=1){
                ToastUtils2.show(this, "提交成功");
                finish();
            }
        });


        // Called after the listener is set, so mTag is ready before any tap.
        tab(type);
    }

    /**
     * Opens this screen with the mode in the "type" extra.
     */
    public static void startIntent(Context ctx,int type){
        Intent i=new Intent(ctx,FeedCommitActivity222.class);
        i.putExtra("type",type);
        ctx.startActivity(i);
    }

    private void tab(int type) {
        mTag=type;

        // Mode 1 gets report wording in the hint; every other mode gets feedback wording.
        viewBinding.remarkEdit.setHint(mTag==1?"请输入你要举报的内容":"请输入你要反馈的内容");
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back222;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("意见反馈");
        if(getIntent()!=null){
            type =getIntent().getIntExtra("type",1);
        }
        viewBinding.remarkEdit.addTextChangedListener(watcher);
        clicks();
        adControl.showAd(viewBinding.adLayout,this);
        viewBinding.clickRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {viewBinding.remarkEdit.setText("");}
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
        public void afterTextChanged(Editable editable) {
            // Keeps at most 200 characters; the delete re-enters this method, which then only
            // updates the "n/200" counter.
            if(editable.length()>MAX_NUM){
                editable.delete(MAX_NUM,editable.length());
            }
            String s = editable.length() + "/" + MAX_NUM;
            SpannableString buf = new SpannableString(s);
            viewBinding.countText.setText(buf);
        }
    };
    /**
     * This static helper is separate from the one in FeedCommitActivity, so each screen creates
     * its own on first use.
     */
    public static OneKeyLoginHelper oneKeyLoginUtils;
}
