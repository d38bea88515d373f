/*
 * Stores the reader's settings as key/value pairs in one shared preferences file, reached through
 * the single instance from getConfig. Until initContext gets a context, prefs() returns null, so
 * every instance getter returns its default and every instance setter drops its value. Some
 * setters call initContext themselves before writing. Writes go through put, which picks the typed
 * editor call from the value's class and applies asynchronously.
 */
package com.dangdang.reader.dread.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reading settings of the e-book reader, kept in the app's shared preferences.
 */
public final class ReaderConfig {

	private static final String PREF_NAME = "dd_reader_config";

	/** Page flip animations, indexed by the position picked in the settings. */
	public static final int[] ANIMATION_TYPES = {0, 1, 2};

	/** Background colours of the deep-night modes 1 to 4. */
	public static final int[] nightBgColors = {0xFF000000, 0xFF1C1C1C, 0xFF0F1A14, 0xFF1A1410};

	public static final int PAGE_TURN_DEFAULT = 1;
	public static final int PAGE_TURN_SINGLE_HANDED = 2;

	private static final int MIN_LINE_WORD = 12;
	private static final int MAX_LINE_WORD = 30;
	private static final int DEFAULT_LINE_WORD = 20;

	public static final ReaderConfig instance = new ReaderConfig();

	private Context context;

	private ReaderConfig() {
	}

	public static ReaderConfig getConfig() {
		return instance;
	}

	public void initContext(Context context) {
		if (context != null) {
			// A null context is ignored and keeps the earlier one. Holding the application context
			// when there is one keeps the singleton from holding a screen.
			this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		}
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	private SharedPreferences prefs() {
		return context == null ? null : prefs(context);
	}

	private boolean getBoolean(String key, boolean def) {
		SharedPreferences sp = prefs();
		return sp == null ? def : sp.getBoolean(key, def);
	}

	private int getInt(String key, int def) {
		SharedPreferences sp = prefs();
		return sp == null ? def : sp.getInt(key, def);
	}

	private float getFloat(String key, float def) {
		SharedPreferences sp = prefs();
		return sp == null ? def : sp.getFloat(key, def);
	}

	private String getString(String key, String def) {
		SharedPreferences sp = prefs();
		return sp == null ? def : sp.getString(key, def);
	}

	private void put(String key, Object value) {
		SharedPreferences sp = prefs();
		if (sp != null) {
			put(sp, key, value);
		}
	}

	/**
	 * Boolean, Integer and Float go to their typed slots; anything else, a Long included, is
	 * stored as its toString text. A null value goes to putString as null, which removes the key.
	 */
	private static void put(SharedPreferences sp, String key, Object value) {
		SharedPreferences.Editor editor = sp.edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			editor.putString(key, value == null ? null : value.toString());
		}
		// apply updates the in-memory values at once and writes the file in the background, so a
		// read right after it already sees the new value.
		editor.apply();
	}

	/**
	 * Static and given its own context, so it works before initContext has run.
	 */
	public static void saveAutoOpenSwitch(boolean open, Context context) {
		put(prefs(context), "auto_open", open);
	}

	public void setAnimationType(int type) {
		put("animation_type", type);
	}

	public void setChineseConvert(Context context, boolean convert) {
		initContext(context);
		put("chinese_convert", convert);
	}

	public boolean isNightMode() {
		return getBoolean("night_mode", false);
	}

	public void setNightMode(boolean nightMode) {
		put("night_mode", nightMode);
	}

	public void setReaderBgColorNight(int color) {
		put("bg_color_night", color);
	}

	public int getLineWordNum() {
		return getInt("line_word_num", DEFAULT_LINE_WORD);
	}

	public void saveLineWordNum(int num) {
		// The count is clamped to 12..30 before storing: 35 is stored as 30, 5 as 12, and 20 as
		// 20.
		put("line_word_num", Math.max(MIN_LINE_WORD, Math.min(MAX_LINE_WORD, num)));
	}

	public int getMinLineWord() {
		return MIN_LINE_WORD;
	}

	public int getMaxLineWord() {
		return MAX_LINE_WORD;
	}

	public boolean isFullScreen() {
		return getBoolean("full_screen", true);
	}

	public void setFullScreen(boolean fullScreen) {
		put("full_screen", fullScreen);
	}

	/** Screen-on time in milliseconds; -1 keeps the screen on. */
	public int getLightInterval() {
		// The default of 300000 ms is five minutes.
		return getInt("light_interval", 300000);
	}

	public void setLightInterval(int interval) {
		put("light_interval", interval);
	}

	public void saveLight(float light) {
		put("light", light);
	}

	public void saveNightLight(float light) {
		put("night_light", light);
	}

	/** The brightness of the current mode, day or night. */
	public float getRealLight() {
		// The default is 0.3 at night and 0.55 by day. PubReadActivity.updateBrightness sets this
		// value as the window's screenBrightness, on its 0 to 1 scale.
		return isNightMode() ? getFloat("night_light", 0.3f) : getFloat("light", 0.55f);
	}

	public void setSystemLight(boolean systemLight) {
		put("system_light", systemLight);
	}

	public boolean isSingleHanded(int pageTurnMode) {
		// Only mode 2 counts as single-handed; PAGE_TURN_DEFAULT and any other value give false.
		return pageTurnMode == PAGE_TURN_SINGLE_HANDED;
	}

	public boolean hasFirstReadPdf() {
		// True until setFirstReadPdfFlag stores false, and it stays false from then on.
		return getBoolean("first_read_pdf", true);
	}

	public void setFirstReadPdfFlag() {
		put("first_read_pdf", false);
	}

	public void setFontAutoDownload(boolean autoDownload) {
		put("font_auto_download", autoDownload);
	}

	public void setShowFontHint(boolean show) {
		put("show_font_hint", show);
	}

	public void setVolKeyFlip(boolean flip) {
		put("vol_key_flip", flip);
	}

	public void setCssPath(String path) {
		put("css_path", path);
	}

	/**
	 * The two paths are written with separate apply calls, not in one edit.
	 */
	public void setDictPath(Context context, String xdbPath, String rulesPath) {
		initContext(context);
		put("dict_xdb_path", xdbPath);
		put("dict_rules_path", rulesPath);
	}

	public void setPreReadPath(Context context, String path) {
		initContext(context);
		put("pre_read_path", path);
	}

	/** The preset read folder unpacked by ReadFileManager, which also holds the PDF resources. */
	public String getPdfResourcePath() {
		// When no path has been set, this returns an empty string.
		return getString("pre_read_path", "");
	}
}
