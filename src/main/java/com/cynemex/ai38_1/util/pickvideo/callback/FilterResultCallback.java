package com.cynemex.ai38_1.util.pickvideo.callback;

import com.cynemex.ai38_1.util.pickvideo.beans.Directory;

import java.util.List;

/**
 * Receives the files a filter found, folder by folder.
 */
public interface FilterResultCallback<T> {
    void onResult(List<Directory<T>> directories);
}
