/*
 * Keeps the reader's default font choice (its id, name and path) and the font version in a private
 * preferences file, through one instance per process; getPresetDefaultFontName derives a plain
 * name from the bundled font's path.
 */
package com.dangdang.reader.dread.font;

import android.content.Context;
import android.content.SharedPreferences;

import com.dangdang.reader.dread.util.ReadFileManager;

import java.io.File;

/**
 * The reader's default font, kept in preferences.
 */
public final class FontHandler {
	private static FontHandler handle;

	private final Context context;
	private final SharedPreferences preferences;

	/**
	 * Synchronized so two first calls can't build two instances; the application context is kept
	 * so the instance holds no activity.
	 */
	public static synchronized FontHandler getHandle(Context context) {
		if (handle == null) {
			handle = new FontHandler(context.getApplicationContext());
		}
		return handle;
	}

	private FontHandler(Context context) {
		this.context = context;
		this.preferences = context.getSharedPreferences("dread_font", Context.MODE_PRIVATE);
	}

	public void setFontVersion(int version) {
		// commit writes synchronously before returning, so a read of these keys right after sees
		// the new value.
		preferences.edit().putInt("font_version", version).commit();
	}

	public void setDefaultFont(String fontId) {
		preferences.edit().putString("default_font", fontId).commit();
	}

	public void setDefaultFontName(String name) {
		preferences.edit().putString("default_font_name", name).commit();
	}

	public void setDefaultFontPath(String path) {
		preferences.edit().putString("default_font_path", path).commit();
	}

	/** The name of the preset font file that ships with the reader, without its extension. */
	public String getPresetDefaultFontName() {
		String name = new File(new ReadFileManager(context).getPreSetTTF()).getName();
		int dot = name.lastIndexOf('.');
		// dot > 0 keeps a name with no extension, or with only a leading dot, whole: "song.ttf"
		// gives "song", while ".ttf" stays ".ttf".
		return dot > 0 ? name.substring(0, dot) : name;
	}
}
