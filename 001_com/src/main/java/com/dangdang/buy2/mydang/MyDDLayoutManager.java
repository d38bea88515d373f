/*
 * Maps adapter view types to grid span sizes: type 2 takes 10, type 3 takes 4, types 4 and 5 take
 * 5, and every other type takes 20.
 */
package com.dangdang.buy2.mydang;

import android.support.v7.widget.GridLayoutManager;

public class MyDDLayoutManager extends GridLayoutManager.SpanSizeLookup {

	private MyDDNewAdapter adapter;

	public MyDDLayoutManager(MyDDNewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int getSpanSize(int position) {
		switch (adapter.getItemViewType(position)) {
		case 2:
			return 10;
		case 3:
			return 4;
		case 4:
		case 5:
			return 5;
		default:
			return 20;
		}
	}
}
