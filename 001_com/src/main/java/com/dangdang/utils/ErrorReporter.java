/*
 * Turns an error message into an exception that is thrown in debug builds and only logged
 * otherwise, and the class variants prefix the class name. Each method first lets the patch proxy
 * take the call and returns early if it does.
 */
package com.dangdang.utils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorReporter {

	/** The throwable's stack trace, causes included, as one string for an error report. */
	public static String getErrorString(Throwable th) {
		return android.util.Log.getStackTraceString(th);
	}

	public static ChangeQuickRedirect patchRedirect;

	public static void reportError(String msg) {
		if (PatchProxy.proxy(new Object[]{msg}, null, patchRedirect, true, 38791, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		RuntimeException e = new RuntimeException(msg);
		// When NetworkUtils.isDebug is set the exception escapes to the caller; otherwise it is
		// thrown and caught at once, so only its toString (class name and message, no stack trace)
		// reaches AppLogger.error.
		if (Boolean.valueOf(NetworkUtils.isDebug)) {
			throw e;
		} else {
			try {
				throw e;
			} catch (Exception pExp) {
				AppLogger.error(pExp.toString());
			}
		}
	}

	public static void reportClassError(Class<?> clazz, String msg) {
		if (PatchProxy.proxy(new Object[]{clazz, msg}, null, patchRedirect, true, 38792, new Class[]{Class.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The message becomes "classs name:<fully qualified name>:--->msg"; a null clazz throws
		// before anything is reported.
		reportError("classs name:" + clazz.getName() + ":--->" + msg);
	}

	public static void reportIllegalClassArgument(Class<?> clazz, String msg) {
		if (PatchProxy.proxy(new Object[]{clazz, msg}, null, patchRedirect, true, 38793, new Class[]{Class.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Same debug-or-log split as reportError, but as an IllegalArgumentException and with
		// "class name:" as the prefix.
		IllegalArgumentException e = new IllegalArgumentException("class name:" + clazz.getName() + ":--->" + msg);
		if (Boolean.valueOf(NetworkUtils.isDebug)) {
			throw e;
		} else {
			try {
				throw e;
			} catch (Exception pExp) {
				AppLogger.error(pExp.toString());
			}
		}
	}
}
