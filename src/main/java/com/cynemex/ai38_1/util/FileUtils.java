/*
 * Returns a file's length in bytes, or 0 if it does not exist. Opening a stream first makes a file
 * that cannot be opened throw.
 */
package com.cynemex.ai38_1.util;

import java.io.File;
import java.io.FileInputStream;

public class FileUtils {
    public static long getFileLength(File file) throws Exception {
        long fileLength=0;
        if(file.exists()) {
            try (FileInputStream fis=new FileInputStream(file)) {
                fileLength=file.length();
            }
        }
        return fileLength;
    }
}
