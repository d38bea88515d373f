package com.dangdang.reader.dread.core.epub;

/**
 * The reading screens' popup windows.
 */
public final class ReadPopupWindow {

	private ReadPopupWindow() {
	}

	/** Told when a reading popup has been dismissed. */
	public interface DismissCallback {
		void onDismissCallBack();
	}
}
