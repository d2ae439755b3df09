package app.ui;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app's day/night switch: AppCompat's default night mode (-1 follows the system, 1 day, 2
 * night).
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void setDefaultNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
