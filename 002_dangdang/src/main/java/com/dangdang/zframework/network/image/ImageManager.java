package com.dangdang.zframework.network.image;

import android.content.Context;

import java.io.File;

/**
 * Holds where loaded images are cached.
 */
public final class ImageManager {
	private static final ImageManager instance = new ImageManager();

	private String cacheDir;

	public static ImageManager getInstance() {
		return instance;
	}

	private ImageManager() {
	}

	/** Keeps and makes the cache directory. */
	public synchronized void init(Context context, String cacheDir) {
		this.cacheDir = cacheDir;
		if (cacheDir != null) {
			new File(cacheDir).mkdirs();
		}
	}
}
