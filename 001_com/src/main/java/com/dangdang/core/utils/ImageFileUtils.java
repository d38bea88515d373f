/*
 * Stores and looks up bitmaps on disk under names derived from their URL. saveJpeg writes JPEG
 * files to dangdang/imgs on external storage, saveToCache writes PNG files to the app cache
 * directory, and getImagePath and getCachedPath check those same locations. All four use toFileKey
 * for the file name, so a lookup finds a file only if it was saved with the same URL string.
 * Lookups return the absolute path, or "" when no file exists.
 */
package com.dangdang.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;

public final class ImageFileUtils {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The name is the decimal String.hashCode of the URL, so "a" gives "97". Hash codes can be
	 * negative and can collide, so two URLs with equal hashes share one file. A null URL throws.
	 */
	private static String toFileKey(String url) {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 25578, new Class[]{String.class}, String.class);
		if (patchResult.isSupported) {
			return (String) patchResult.result;
		}
		// 实例创建后未被使用
		new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator();
		return String.valueOf(url.hashCode());
	}

	public static String getImagePath(String url) {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 25579, new Class[]{String.class}, String.class);
		if (patchResult.isSupported) {
			return (String) patchResult.result;
		}
		String imagePath = "";
		String fold = Environment.getExternalStorageDirectory()
				.getPath();
		imagePath = fold + "/dangdang/imgs/" + toFileKey(url);
		File file = new File(imagePath);
		if (file.exists()) {
			return file.getAbsolutePath();
		} else {
			// The fallback name is the hash of the URL with ".webp" appended, which is a different
			// key from the plain URL; saveJpeg in this class writes only the plain key.
			imagePath = fold + "/dangdang/imgs/" + toFileKey(url + ".webp");
			file = new File(imagePath);
			if (file.exists()) {
				return file.getAbsolutePath();
			} else {
				return "";
			}
		}
	}

	public static String getCachedPath(Context context, String url) {
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 25580, new Class[]{Context.class, String.class}, String.class);
		if (patchResult.isSupported) {
			return (String) patchResult.result;
		}
		String imagePath = context.getCacheDir()
				.getPath() + File.separator + toFileKey(url);
		File file = new File(imagePath);
		if (file.exists()) {
			return file.getAbsolutePath();
		} else {
			return "";
		}
	}

	public static void saveJpeg(Bitmap bitmap, String url) {
		if (PatchProxy.proxy(new Object[]{bitmap, url}, null, changeQuickRedirect, true, 25581, new Class[]{Bitmap.class, String.class}, void.class).isSupported) {
			return;
		}
		String fold = Environment.getExternalStorageDirectory()
				.getPath() + "/dangdang/imgs/";
		File file = new File(fold);
		// The mkdirs result is not checked. If the folder cannot be made, opening the stream fails
		// and the exception is only printed.
		if (!file.exists()) {
			file.mkdirs();
		}
		try {
			FileOutputStream fos = new FileOutputStream(fold + toFileKey(url));
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveToCache(Context context, Bitmap bitmap, String url) {
		if (PatchProxy.proxy(new Object[]{context, bitmap, url}, null, changeQuickRedirect, true, 25582, new Class[]{Context.class, Bitmap.class, String.class}, void.class).isSupported) {
			return;
		}
		String fold = context.getCacheDir()
				.getPath() + File.separator;
		File file = new File(fold);
		if (!file.exists()) {
			file.mkdirs();
		}
		try {
			FileOutputStream fos = new FileOutputStream(fold + toFileKey(url));
			try {
				// PNG is lossless, so the quality value 100 has no effect here, unlike the JPEG
				// write in saveJpeg.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
