package config;

/**
 * App-wide flags that screens set and read.
 */
public class AppConfig {
    /** Whether the user has already rated the app in a store; the splash reads it from the prefs at start. */
    public static boolean isGiveHaoping;
}
