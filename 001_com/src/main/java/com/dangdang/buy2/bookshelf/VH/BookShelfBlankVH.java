/*
 * Provides a list cell that inflates the blank bookshelf layout; onBind ignores its position and
 * data, so every cell of this type looks the same.
 */
package com.dangdang.buy2.bookshelf.VH;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;

/**
 * 书架空白vh
 */
public class BookShelfBlankVH extends DDLayoutVH {

	public BookShelfBlankVH(Context context, View view) {
		super(context, view);
	}

	@Override
	public final int layoutId() {
		return R.layout.book_shelf_blank_layout;
	}

	@Override
	public void onBind(int position, Object data) {
	}
}
