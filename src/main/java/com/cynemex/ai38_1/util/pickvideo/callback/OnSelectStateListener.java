package com.cynemex.ai38_1.util.pickvideo.callback;

import java.io.File;

/**
 * Told when a list row is selected or unselected (a null item: the whole selection was reset), or
 * when a file is to be opened as the given MIME type.
 */
public interface OnSelectStateListener<T> {
    void OnSelectStateChanged(boolean state, T file);

    void onOpenFile(File file, String type);
}
