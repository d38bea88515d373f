/*
 * Handles a tap on a hot brand link: logs event 1004/4204 with the adapter's context, then opens
 * the brand's link_url through UrlRouter.openUrlWithPush.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.HotBrand;
import com.dangdang.buy2.im.ui.util.UrlRouter;

final class HotBrandLinkClickListener implements View.OnClickListener {

	HotBrandLinkClickListener(HotItemsAdapter adapter, HotBrand brand) {
		this.adapter = adapter;
		this.brand = brand;}

	@Override
	public final void onClick(View view) {
		AppLogger.logEvent(adapter.context, 1004, 4204, "", 0, 0);
		UrlRouter.openUrlWithPush(adapter.context, brand.getLink_url(), false, 0);
	}

	 final HotItemsAdapter adapter;
	final HotBrand brand;
}
