/*
 * Menu entry linEdit4 first dismisses the nested adapter's open popup, then calls chapterListener
 * with the item index, the chapter row and code 8.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.view.View;

public class ChapterMenuEdit4Listener implements View.OnClickListener {
    public final ChapterMenuClickListener chapterMenu;

    public ChapterMenuEdit4Listener(ChapterMenuClickListener chapterMenuClickListener) {
        this.chapterMenu = chapterMenuClickListener;
    }

    @Override
    public void onClick(View v) {
        AdapterCreateStyleInner inner = chapterMenu.inner;
        inner.popupWindow.dismiss();
        inner.chapterListener.onChapterAction(chapterMenu.position,inner.position,8);
    }
}
