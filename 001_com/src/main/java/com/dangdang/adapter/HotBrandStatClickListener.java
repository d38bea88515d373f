/*
 * Logs event 1005/4205 on a tap, then opens the brand's link_url through UrlRouter.openUrlWithPush
 * without checking the link type.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.HotBrand;
import com.dangdang.buy2.im.ui.util.UrlRouter;

final class HotBrandStatClickListener implements View.OnClickListener {

	HotBrandStatClickListener(HotItemsAdapter adapter, HotBrand brand) {
		this.adapter = adapter;
		this.brand = brand;
	}

	@Override
	public final void onClick(View view) {
		AppLogger.logEvent(adapter.context, 1005, 4205, "", 0, 0);
		UrlRouter.openUrlWithPush(adapter.context, brand.getLink_url(), false, 0);
	}

	final HotItemsAdapter adapter;
	final HotBrand brand;
}
