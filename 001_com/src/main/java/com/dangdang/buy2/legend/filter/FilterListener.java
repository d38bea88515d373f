/*
 * Callbacks a filter row raises: option picks, category changes and named actions.
 */
package com.dangdang.buy2.legend.filter;

import android.view.View;

public interface FilterListener {
	void onOptionSelected(FilterItem item, int position);

	void onCategoryChanged(FilterItem item);

	void onAction(View view, String s);
}
