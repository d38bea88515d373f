/*
 * Opens the app's private SharedPreferences file named dd_config, so every caller of
 * getPreferences shares the same stored values.
 */
package com.dangdang.zframework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file.
 */
public final class ConfigManager {
	public static final String PREFERENCES_NAME = "dd_config";

	private ConfigManager() {
	}

	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}
}
