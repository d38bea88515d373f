package com.dangdang.reader.common.base;

import android.view.ViewGroup;

import com.dangdang.zframework.BaseActivity;

/**
 * Buying a book from inside the reader, supplied by the host app through
 * ReaderComponents.setBuyHandleClass.
 */
public abstract class BuyHandle {
	public abstract void init(BaseActivity activity, String orderId, String amount, int buyCount, int requestCode,
			ViewGroup group);

	/** Starts the purchase set up by init. */
	public abstract void buy();
}
