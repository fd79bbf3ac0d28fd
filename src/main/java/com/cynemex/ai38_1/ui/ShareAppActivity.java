package com.cynemex.ai38_1.ui;

import android.content.Intent;
import android.os.Bundle;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.databinding.ActivityShareAppBinding;

import config.AppConfigHelper;

/**
 * Recommends the app: its icon and name, and a button that shares a line naming the app through the
 * system's share chooser.
 */
public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public void init() {
        setCustomTitle(getString(R.string.share_app_title));
        viewBinding.llShareContainer.setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text, AppConfigHelper.getAppName(this)));
            startActivity(Intent.createChooser(send, getString(R.string.share_app_title)));
        });
    }
}
