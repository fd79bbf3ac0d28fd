/*
 * Holds two file helpers: reName moves a file to a new base name in the same folder and makes the
 * media store rescan it, and save writes text to a timestamped .txt file under external storage
 * and returns its path.
 */
package com.cynemex.ai38_1.util

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import com.cynemex.ai38_1.MyApplication
import textutils.StringCodec
import toast.ToastUtils2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class KotlinUtils {
    companion object {
        /**
         *
         * @param path  旧文件 的路径
         * @param context
         * @param name  新文件的名字
         */
        @JvmStatic
        fun reName(path: String, context: Context, name: String): File? {
            val dstFile: File?
            val oldFile = File(path)
            // Each early return shows a toast and gives null before anything is copied or deleted.
            if (!oldFile.exists()) {
                ToastUtils2.show(context, "旧文件不存在")
                return null
            }
            //同级目录
            val parentFile = oldFile.parentFile
            // The old extension is kept: with path /sdcard/a/old.txt, name new and txt as the
            // extension AppUtils.getFileExtension yields, the target is /sdcard/a/new.txt.
            val newNameWithExt = "$name.${AppUtils.getFileExtension(path)}"
            val newFilePath: String = if (parentFile != null) {
                "${parentFile.absolutePath}${File.separator}${newNameWithExt}"
            } else {
                // Without a parent the bare name is a relative path, resolved against the process
                // working directory.
                newNameWithExt
            }
            dstFile = File(newFilePath)
            if (dstFile.exists()) {
                ToastUtils2.show(context, "目标文件名称已存在,请重新命名!")
                return null
            }
            // The move is a copy followed by deleting the original, so the old file is removed
            // only after copyFile returns.
            StringCodec.copyFile(oldFile.absolutePath, dstFile.absolutePath)
            if (oldFile.exists()) {
                oldFile.delete()
            }
            // The new path is announced to the media scanner three ways: the scan broadcast,
            // MediaScannerConnection and AppUtils.scanMediaFile.
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + dstFile.absolutePath)
                )
            )
            MediaScannerConnection.scanFile(
                MyApplication.getInstance(),
                arrayOf(dstFile.absolutePath), arrayOf("*/*")
            ) { _, _ -> }
            AppUtils.scanMediaFile(context, dstFile)
            return dstFile
        }

        /**
         * The name is the title plus the current millis, e.g. "notes1700000000000.txt". An
         * IOException is printed and gives null instead of the path.
         */
        fun save(title: String, result: String): String? {
            val outFile = File(
                Environment.getExternalStorageDirectory().absolutePath + "/AI_TOOL/text",
                title + System.currentTimeMillis() + ".txt"
            )
            try {
                val dir = outFile.parentFile
                if (dir != null && !dir.exists()) {
                    if (!dir.mkdirs()) {
                        if (dir.exists()) {
                            dir.delete()
                        }
                    }
                }
                // use closes the stream even if write throws; the text is written as UTF-8, the
                // default of toByteArray.
                FileOutputStream(outFile).use { out ->
                    out.write(result.toByteArray())
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            return outFile.absolutePath
        }
    }


}
