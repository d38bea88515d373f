package com.dangdang.zframework.utils;

import android.content.Context;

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
}
