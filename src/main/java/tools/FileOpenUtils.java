/*
 * Shares a file with another app through a chooser, using a content URI from the FileProvider
 * whose authority is the package name plus ".FileProvider".
 */
package tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a file to another app through the app's FileProvider.
 */
public class FileOpenUtils {
    public static void shareFile(Context context, File file, String mimeType) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        // The read-URI grant lets the receiving app open the stream without file access of its
        // own.
        Intent intent = new Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
