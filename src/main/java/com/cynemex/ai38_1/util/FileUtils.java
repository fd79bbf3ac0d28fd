package com.cynemex.ai38_1.util;

import java.io.File;
import java.io.FileInputStream;

public class FileUtils {
    public static long getFileLength(File file) throws Exception {
        long videoLength=0;
        if(file.exists()) {
            try (FileInputStream fis=new FileInputStream(file)) {
                videoLength=file.length();
            }
        }
        return videoLength;
    }
}
