/*
 * Static app-wide settings: an image directory path fragment, two mutable flags, and a check that
 * accepts only code 100.
 */
package com.dangdang.helper;

import java.io.File;

public final class AppConfig {
	public static final String IMG_DIR = File.separator + "dangdang"
			+ File.separator + "img";
	public static boolean isAvailable() {
		return true;
	}

	public static boolean verbose = false;
	public static boolean enabled = false;
	
	public static boolean isOkCode(int code) {
		if (code == 100) {
			return true;
		}
		return false;
	}
	
}
