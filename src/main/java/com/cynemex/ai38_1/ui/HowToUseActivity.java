/*
 * Static usage-guide screen: startIntent opens it with no extras, and init only sets the title and
 * shows an ad, so all guide content comes from the layout.
 */
package com.cynemex.ai38_1.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.databinding.ActivityHowToUseBinding;

public class HowToUseActivity extends BaseActivity<ActivityHowToUseBinding> {

    /**
     * Takes no mode or data, so every launch shows the same fixed content.
     */
    public static void startIntent(Context ctx){
        ctx.startActivity(new Intent(ctx,HowToUseActivity.class));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_how_to_use;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("使用指南");
        adControl.showAd(viewBinding.adLinearLayout, this);
    }
}
