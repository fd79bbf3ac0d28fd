package util;

import android.content.res.Resources;

/**
 * dp to pixels on this device's screen.
 */
public class DensityUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
