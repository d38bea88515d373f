package com.dangdang.reader.common.base;

import android.app.Activity;

import com.dangdang.ddsharesdk.ShareListener;
import com.dangdang.reader.common.data.DDShareData;

/**
 * Sharing, supplied by the host app through ReaderComponents.setShareClass.
 */
public abstract class ShareHelper {
	public abstract void init(Activity activity);

	/** Shares the data; the listener hears how it ended. */
	public abstract void share(DDShareData data, ShareListener listener);

	/** Lets go of what the sharing holds, when the screen closes. */
	public abstract void clear();
}
