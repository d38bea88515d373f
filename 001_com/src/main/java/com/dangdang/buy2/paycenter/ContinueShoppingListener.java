/*
 * Click handler on the pay result screen that asks UrlRouter to switch to the tab at index 0.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;

/**
 * 继续购物
 */
final class ContinueShoppingListener implements View.OnClickListener {
	final DDPayResultActivity activity;

	ContinueShoppingListener(DDPayResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UrlRouter.switchTab(this.activity, 0);
	}

}
