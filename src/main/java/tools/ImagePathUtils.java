package tools;

import com.cynemex.ai38_1.MyApplication;
import com.cynemex.ai38_1.util.AppUtils;

import java.io.File;
import java.util.UUID;

/**
 * Paths for images the app saves.
 */
public class ImagePathUtils {
    /**
     * A new JPEG path in the app's output folder (AppUtils.createOutputFile), unique even for
     * several images in the same second; null when no folder can be had.
     */
    public static String createImagePath() {
        String unique = "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
        File file = AppUtils.createOutputFile(MyApplication.getInstance(), "ai_draw_", unique);
        return file == null ? null : file.getAbsolutePath();
    }
}
