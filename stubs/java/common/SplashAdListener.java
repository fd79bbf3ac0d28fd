/*
 * Part of the ad SDK stand-in (see AdControl): what a splash ad reports to its screen.
 */
package common;

public interface SplashAdListener {
    void onAdDismissed();

    void onAdPresent();

    void onAdFailed(String reason);

    void onAdTick(long millisUntilFinished);

    void onAdClick();
}
