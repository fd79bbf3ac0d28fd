/*
 * Menu entry linEdit5 closes the popup stored on the nested adapter and reports action code 31 for
 * this content item within its owning chapter row.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.view.View;

public class ChapterMenuEdit5Listener implements View.OnClickListener {
    public final ChapterMenuClickListener chapterMenu;

    public ChapterMenuEdit5Listener(ChapterMenuClickListener chapterMenuClickListener) {
        this.chapterMenu = chapterMenuClickListener;
    }

    @Override
    public void onClick(View v) {
        AdapterCreateStyleInner inner = chapterMenu.inner;
        inner.popupWindow.dismiss();
        inner.chapterListener.onChapterAction(chapterMenu.position,inner.position,31);
    }
}
