/*
 * Shows the algorithm filing notice: the filing number read from app config under "REMARKNUM",
 * plus two rows that both open the government filing site in WebActivity with the same title, and
 * an ad in the layout's ad container.
 */
package com.cynemex.ai38_1.ui;

import android.os.Bundle;
import android.view.View;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.databinding.ActivityFormulaBinding;

import config.AppConfigHelper;

public class FormulaActivity extends BaseActivity<ActivityFormulaBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_formula;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("算法备案公示");
        // The text comes straight from the app config, so changing the shown number needs only a
        // config change.
        viewBinding.baText.setText(AppConfigHelper.getConfig(this,"REMARKNUM"));
        viewBinding.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startIntent(FormulaActivity.this,"app备案",  "https://beian.miit.gov.cn");
            }
        });
        // The second row opens exactly the same page and title as the first.
        viewBinding.clickLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startIntent(FormulaActivity.this,"app备案",  "https://beian.miit.gov.cn");
            }
        });
        adControl.showAd(viewBinding.adLayout,this);
    }
}
