package com.cynemex.ai38_1.util.pickvideo;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.cynemex.ai38_1.util.pickvideo.beans.Directory;
import com.cynemex.ai38_1.util.pickvideo.beans.NormalFile;
import com.cynemex.ai38_1.util.pickvideo.callback.FilterResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Finds the device's documents through MediaStore's file table.
 */
public class FileFilter {
    private static final int LOADER_FILES = 3;

    /**
     * Hands the callback, on the main thread, the files whose names end in one of the suffixes (in
     * any case), grouped by folder: the folder of the newest file first, newest first within each.
     * The screen's first call queries MediaStore in the background; a later call filters that
     * query's rows again at once, and a change in MediaStore gives the latest callback a new result.
     */
    public static void getFiles(FragmentActivity activity, FilterResultCallback<NormalFile> callback, String[] suffixes) {
        LoaderManager.getInstance(activity).initLoader(LOADER_FILES, null,
                new FileLoaderCallbacks(activity.getApplicationContext(), callback, suffixes));
    }

    private static final class FileLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        private final Context context;
        private final FilterResultCallback<NormalFile> callback;
        private final String[] suffixes;

        FileLoaderCallbacks(Context context, FilterResultCallback<NormalFile> callback, String[] suffixes) {
            this.context = context;
            this.callback = callback;
            this.suffixes = suffixes;
        }

        @NonNull
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Documents only: pictures, audio and video are left to MediaStore.
            return new CursorLoader(context, MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns.DATA},
                    MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
                            + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_DOCUMENT + ")",
                    null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        }

        @Override
        public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
            Map<String, Directory<NormalFile>> folders = new LinkedHashMap<>();
            if (data != null) {
                // The loader hands the same cursor to every later call, so it is read from the top.
                data.moveToPosition(-1);
                while (data.moveToNext()) {
                    String path = data.getString(0);
                    if (path == null || !hasSuffix(path)) {
                        continue;
                    }
                    File file = new File(path);
                    String name = file.getName();
                    NormalFile normalFile = new NormalFile(name.substring(0, name.lastIndexOf('.')), path);
                    String parent = file.getParent();
                    Directory<NormalFile> folder = folders.get(parent);
                    if (folder == null) {
                        folder = new Directory<>(new File(String.valueOf(parent)).getName());
                        folders.put(parent, folder);
                    }
                    folder.addFile(normalFile);
                }
            }
            callback.onResult(new ArrayList<>(folders.values()));
        }

        private boolean hasSuffix(String path) {
            String lower = path.toLowerCase(Locale.ROOT);
            for (String suffix : suffixes) {
                if (lower.endsWith("." + suffix.toLowerCase(Locale.ROOT))) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        }
    }
}
