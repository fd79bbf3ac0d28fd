package com.cynemex.ai38_1.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;

import common.AdControl;
import toast.ToastUtils2;

/**
 * Base of every screen: inflates initContentView() through data binding into viewBinding, then calls
 * init(). Screens that return true from isUserEvent() receive EventBus events while they exist, and
 * those that return true from isUserADControl() get adControl.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    public B viewBinding;
    public AdControl adControl;
    private LoadDialog loadDialog;

    /**
     * Carries an outline-edit action from the outline adapters to their presenter.
     */
    public interface ChapterActionListener {
        void onChapterAction(int position, int posItem, int type);
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract void init();

    public boolean isUserEvent() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    /** The status-bar style a screen asks for; 0 keeps the theme's. */
    public int getImmersionTag() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserEvent()) {
            EventBus.getDefault().register(this);
        }
        if (isUserADControl()) {
            adControl = new AdControl();
        }
        init();
    }

    @Override
    protected void onDestroy() {
        hideLoadDialog();
        if (isUserEvent()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Sets the included title bar's text; its back arrow closes the screen. */
    public void setCustomTitle(String title) {
        TextView titleView = findViewById(R.id.mTitle);
        titleView.setText(title);
        findViewById(R.id.imgClickFinish).setOnClickListener(v -> finish());
    }

    /** Sets the title bar's text; its back arrow acts as the Back key, so the screen's onBackPressed decides. */
    public void setCustomTitleWithBackKey(String title) {
        TextView titleView = findViewById(R.id.mTitle);
        titleView.setText(title);
        findViewById(R.id.imgClickFinish).setOnClickListener(v -> onBackPressed());
    }

    public void showLoadDialog(boolean cancelable) {
        showLoadDialog(cancelable, "加载中...");
    }

    public void showLoadDialog(boolean cancelable, String message) {
        hideLoadDialog();
        loadDialog = LoadDialog.createDialog(cancelable);
        loadDialog.updateMessage(null, message);
        loadDialog.show(getSupportFragmentManager(), "LoadDialog");
    }

    public void hideLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismissAllowingStateLoss();
            loadDialog = null;
        }
    }

    public void sucToast(String str) {
        ToastUtils2.show(this, str);
    }
}
