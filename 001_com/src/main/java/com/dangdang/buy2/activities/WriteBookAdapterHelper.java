/*
 * Maps messages to row layouts for a multi-type adapter, using each message's own type field. Type
 * 1 picks the image layout, type 2 the time layout, and any other value falls back to the word
 * layout.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.WriteBookMessage;

public final class WriteBookAdapterHelper implements org.byteam.superadapter.IMulItemViewType {

	final WriteBookBuyActivity activity;

	WriteBookAdapterHelper(WriteBookBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getItemViewType(int position, Object o) {
		// Each item must be a WriteBookMessage, or the cast throws ClassCastException.
		return ((WriteBookMessage) o).type;
	}

	@Override
	public int getLayoutId(int viewType) {

		switch (viewType) {
			case 1:
				return R.layout.item_write_book_messgae_image;
			case 2:
				return R.layout.item_write_book_messgae_time;
			default:
				return R.layout.item_write_book_messgae_word;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}
}
