package com.dangdang.zframework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * The framework's screen helper. It refers to the current screen only weakly, so that a closed
 * screen is never kept alive by it.
 */
public final class DRUiUtility {
	private static final DRUiUtility instance = new DRUiUtility();

	private WeakReference<Context> contextRef = new WeakReference<Context>(null);

	private DRUiUtility() {
	}

	public static DRUiUtility getUiUtilityInstance() {
		return instance;
	}

	/** Takes the given screen as the current one, held weakly. */
	public void DontKeepContext(Context context) {
		contextRef = new WeakReference<Context>(context);
	}

	/** The screen's density (1 for 160 dpi). */
	public static float getDensity() {
		return Resources.getSystem().getDisplayMetrics().density;
	}

	/** The status bar's height in pixels; 0 when the system names none. */
	public static int getStatusHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/** Hides the status bar over the screen when the reader reads full screen, else shows it. */
	public static void setActivityFullScreenStatus(Activity activity, boolean fullScreen) {
		if (fullScreen) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
