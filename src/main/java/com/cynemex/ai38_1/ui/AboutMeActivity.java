package com.cynemex.ai38_1.ui;

import android.os.Bundle;

import com.chengjian.laopoppt.BuildConfig;
import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.databinding.ActivityAboutMeBinding;

/**
 * About the app: its icon and name (from the layout) and the version of this build.
 */
public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public void init() {
        setCustomTitle(getString(R.string.about_title));
        viewBinding.tvVersion.setText(getString(R.string.about_version, BuildConfig.VERSION_NAME));
    }
}
