/*
 * Menu entry linEdit6 dismisses the nested adapter's popup before invoking chapterListener with
 * code 32, the content item index and the owning chapter row.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.view.View;

public class ChapterMenuEdit6Listener implements View.OnClickListener {
    public final ChapterMenuClickListener chapterMenu;

    public ChapterMenuEdit6Listener(ChapterMenuClickListener chapterMenuClickListener) {
        this.chapterMenu = chapterMenuClickListener;
    }

    @Override
    public void onClick(View v) {
        AdapterCreateStyleInner inner = chapterMenu.inner;
        inner.popupWindow.dismiss();
        inner.chapterListener.onChapterAction(chapterMenu.position,inner.position,32);
    }
}
