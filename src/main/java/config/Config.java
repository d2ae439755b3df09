package config;

/**
 * Settings the home screen reads while it draws: whether the night theme is on (set when its view
 * is made).
 */
public final class Config {
    public static boolean darkMode;

    private Config() {
    }
}
