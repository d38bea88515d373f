/*
 * Records crashes to a log file while keeping the platform's crash handling. install registers the
 * singleton as the process-wide default uncaught-exception handler, but only when storage
 * permissions are held, and it remembers the previous handler. On a crash, the stack trace and its
 * cause chain are turned into text and written through DebugLogFiles. The exception is then passed
 * on to the remembered handler.
 */
package com.dangdang.core.util;

import android.content.Context;

import com.dangdang.core.log.DebugLogFiles;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Created lazily on the first getInstance call; the check and the assignment are not
	 * synchronized.
	 */
	private static CrashReporter instance;

	/**
	 * The handler that was in place before install; it stays null if install never ran or the
	 * permission check failed.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;

	private CrashReporter() {
	}

	public static CrashReporter getInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29662, new Class[0], CrashReporter.class);
		if (result.isSupported) {
			return (CrashReporter) result.result;
		} else {
			if (instance == null) {
				instance = new CrashReporter();
			}
			return instance;
		}
	}

	public final void install(Context context) {
		if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 29663, new Class[]{Context.class}, Void.TYPE).isSupported) {
			if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
				// The old handler is captured before this one replaces it, so the crash can still
				// be forwarded afterwards.
				defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
				Thread.setDefaultUncaughtExceptionHandler(this);
			}
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (!PatchProxy.proxy(new Object[]{thread, ex}, this, changeQuickRedirect, false, 29664, new Class[]{Thread.class, Throwable.class}, Void.TYPE).isSupported) {
			DebugLogFiles.writeCrashLog(this.stackTraceToString(ex));
			// With no previous handler, nothing further happens once the log is written.
			if (this.defaultHandler != null) {
				this.defaultHandler.uncaughtException(thread, ex);
			}
		}
	}

	private String stackTraceToString(Throwable ex) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ex}, this, changeQuickRedirect, false, 29665, new Class[]{Throwable.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		} else if (ex == null) {
			// A null throwable gives null, which is passed to DebugLogFiles.writeCrashLog as is.
			return null;
		} else {
			StringWriter stringWriter = null;
			PrintWriter printWriter = null;
			String result;
			try {
				stringWriter = new StringWriter();
				printWriter = new PrintWriter(stringWriter);
				ex.printStackTrace(printWriter);

				// Each cause in the chain is printed again in full after the main trace, walking
				// getCause until it returns null.
				for (Throwable cause = ex.getCause(); cause != null; cause = cause.getCause()) {
					cause.printStackTrace(printWriter);
				}

				result = stringWriter.toString();
				// The finally block still runs after this return and closes both writers.
				return result;
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while formatting gives null, which is then passed on to the crash
				// log writer.
				result = null;
			} finally {
				try {
					if (printWriter != null) {
						printWriter.close();
					}

					if (stringWriter != null) {
						stringWriter.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			return result;
		}
	}
}
