/*
 * Opens the menu for one content item of a nested chapter list. Each click inflates a fresh menu
 * layout and wires seven entries to listener objects that each hold this instance. It stores the
 * new PopupWindow in the nested adapter so those listeners can dismiss it. It then places the menu
 * beside the dot icon, lifting it further when little screen space is left below.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;
import com.chengjian.laopoppt.R;
import util.DensityUtils;

public class ChapterMenuClickListener implements View.OnClickListener {
    public final AdapterCreateStyleInner inner;
    /**
     * Index of the content item within its chapter, sent as the first argument of each action.
     */
    public final int position;
    /**
     * Anchor for the popup and source of the on-screen y that picks the vertical offset.
     */
    public final ImageView imgDot;

    public ChapterMenuClickListener(AdapterCreateStyleInner inner, int position, ImageView imgDot) {
        this.inner = inner;
        this.position = position;
        this.imgDot = imgDot;
    }

    @Override
    public void onClick(View v) {
            View popupView = inner.inflater.inflate(R.layout.pop_layout2, null);
            popupView.findViewById(R.id.linEdit).setOnClickListener(new ChapterMenuEditListener(this));
            popupView.findViewById(R.id.linEdit2).setOnClickListener(new ChapterMenuEdit2Listener(this));
            popupView.findViewById(R.id.linEditAddChapter).setOnClickListener(new ChapterMenuAddChapterListener(this));
            popupView.findViewById(R.id.linEdit3).setOnClickListener(new ChapterMenuEdit3Listener(this));
            popupView.findViewById(R.id.linEdit4).setOnClickListener(new ChapterMenuEdit4Listener(this));
            popupView.findViewById(R.id.linEdit5).setOnClickListener(new ChapterMenuEdit5Listener(this));
            popupView.findViewById(R.id.linEdit6).setOnClickListener(new ChapterMenuEdit6Listener(this));

        LinearLayout linRoot = popupView.findViewById(R.id.linRoot);
        // Stored before showAsDropDown so the entry listeners find this window when they dismiss
        // it.
        inner.popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow可获取焦点以响应点击其他区域关闭的行为
        inner.popupWindow.setFocusable(true);
        inner.popupWindow.setOutsideTouchable(true);
        // 根据图标下方剩余的屏幕空间调整弹窗的纵向偏移
        int[] location = new int[2];
        // location[1] receives the icon's top y in screen pixels.
        imgDot.getLocationOnScreen(location);
        // Example: on a 2400 px screen, an icon at y 1400 leaves 1000, which is over 950, so the
        // menu opens 8dp up; at y 1500 only 900 is left, and it opens 330dp up.
        if(ScreenUtils.getScreenHeight() - location[1]>950){
            linRoot.setBackgroundResource(R.mipmap.bgpop);
            inner.popupWindow.showAsDropDown(imgDot, -DensityUtils.dp2px(110f),
                    -DensityUtils.dp2px(8f));
        }else {
            linRoot.setBackgroundResource(R.mipmap.bgpop);
            inner.popupWindow.showAsDropDown(imgDot, -DensityUtils.dp2px(110f),
                    -DensityUtils.dp2px(330f));
        }



    }
}
