/*
 * Long-press handler for adapter items that always returns true, so each long press counts as
 * handled and no other long-click handling follows.
 */
package com.dangdang.utils;

import android.view.View;
import android.widget.AdapterView;

public final class ConsumeItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final FashionFloorBinder owner;

	ConsumeItemLongClickListener(FashionFloorBinder fashionfloorbinder) {
		owner = fashionfloorbinder;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> adapterview, View view, int i, long l) {
		return true;
	}
}
