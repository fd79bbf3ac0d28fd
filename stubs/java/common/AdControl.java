/*
 * Stand-in for the app's ad SDK, an ad service that is not rebuilt here. It shows no ad: a banner
 * container is hidden, and a splash ad reports at once that none is available, so the screen moves on.
 */
package common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdControl {
    public static final String NO_AD = "no ad: the ad service is a stand-in";

    /** Banner or feed ad into adLayout: none is shown, so the container is hidden. */
    public void showAd(ViewGroup adLayout, Activity activity) {
        adLayout.removeAllViews();
        adLayout.setVisibility(View.GONE);
    }

    /** Splash ad into container: none is available, which the listener is told. */
    public void loadSplashAd(Activity activity, ViewGroup container, Object options, SplashAdListener listener) {
        container.setVisibility(View.GONE);
        listener.onAdFailed(NO_AD);
    }
}
