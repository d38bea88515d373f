/*
 * Declares one callback that acts on a Context and the shared CategoryState.
 */
package com.dangdang.buy2.legendfunny.helper;

import android.content.Context;

import com.dangdang.buy2.legendfunny.config.CategoryState;

public interface ActionHandler {
	void handle(Context context, CategoryState categoryState);
}
