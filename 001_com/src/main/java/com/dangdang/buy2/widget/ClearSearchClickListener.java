/*
 * Resets the search window's category filter on tap: the id goes back to "00", the category strip
 * hides and the label reads all.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.R;

final class ClearSearchClickListener implements View.OnClickListener {
	final GuanSearchWindow window;
	
	ClearSearchClickListener(GuanSearchWindow window) {
		this.window = window;
	}
	
	@Override
	public void onClick(View v) {
		window.categoryId = "00";
		window.categoryScroll.setVisibility(View.GONE);
		window.allCategoryText.setText(R.string.dd_guan_search_all);
	}
}
