/*
 * Provides a list cell that inflates the bookshelf shadow layout; onBind ignores its position and
 * data, so the cell never changes after inflation.
 */
package com.dangdang.buy2.bookshelf.VH;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;

/**
 * 书架书籍阴影vh
 */
public class BookShelfShadowVH extends DDLayoutVH {

	public BookShelfShadowVH(Context context, View view) {
		super(context, view);
	}

	@Override
	public final int layoutId() {
		return R.layout.book_shelf_shadow_layout;
	}

	@Override
	public void onBind(int position, Object data) {
	}
}
