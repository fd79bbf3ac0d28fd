/*
 * Two-tab help screen for finding a merchant order number. setTab shows the chosen tab's title in
 * full white with its dot, dims the other title to semi-transparent white, and shows only the
 * wxLayout panel for tab 1 or the zfbLayout panel for tab 2. init maps registerLayout to tab 2 and
 * loginLayout to tab 1, then opens on tab 1.
 */
package com.cynemex.ai38_1.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.databinding.ActivityPassWordHelpBinding;

public class PasswordHelpActivity extends BaseActivity<ActivityPassWordHelpBinding> {
    /**
     * Current tab, 1 or 2, as set by setTab.
     */
    public int mTag=1;

    private void setTab(int tag){
        mTag=tag;
        viewBinding.titleText.setTextColor(tag==1?Color.parseColor("#ffffff"):Color.parseColor("#99ffffff"));
        viewBinding.titleText2.setTextColor(tag==2?Color.parseColor("#ffffff"):Color.parseColor("#99ffffff"));
        // The dots use INVISIBLE so a hidden dot keeps its space, while the panels below use GONE
        // so only the shown panel takes room.
        viewBinding.dot1.setVisibility(tag==1?View.VISIBLE:View.INVISIBLE);
        viewBinding.dot2.setVisibility(tag==2?View.VISIBLE:View.INVISIBLE);
        viewBinding.wxLayout.setVisibility(tag==1?View.VISIBLE:View.GONE);
        viewBinding.zfbLayout.setVisibility(tag==2?View.VISIBLE:View.GONE);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pass_word_help;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("查找商户单号");
        viewBinding.registerLayout.setOnClickListener(v -> {setTab(2);});
        viewBinding.loginLayout.setOnClickListener(v -> {setTab(1);});

        // Called at startup so the first view already matches tab 1, whatever the layout's own
        // defaults are.
        setTab(1);
        adControl.showAd(viewBinding.adLayout,this);
    }

}
