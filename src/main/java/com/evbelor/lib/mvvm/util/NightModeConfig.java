package com.evbelor.lib.mvvm.util;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app's night mode, applied at start and to every activity; the scale's screen stays in day mode.
 */
public class NightModeConfig {
    public static final NightModeConfig INSTANCE = new NightModeConfig();

    private NightModeConfig() {
    }

    public int getNightMode() {
        // Always MODE_NIGHT_NO, whatever the system setting is.
        return AppCompatDelegate.MODE_NIGHT_NO;
    }
}
