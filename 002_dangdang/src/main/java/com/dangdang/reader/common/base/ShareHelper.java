package com.dangdang.reader.common.base;

import android.app.Activity;

/**
 * Sharing, supplied by the host app through ReaderComponents.setShareClass.
 */
public abstract class ShareHelper {
	public abstract void init(Activity activity);
}
