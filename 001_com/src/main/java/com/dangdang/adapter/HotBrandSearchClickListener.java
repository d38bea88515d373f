/*
 * Handles a tap on a hot brand and logs event 1005/4209. Link type "1" is handed to
 * HotItemsAdapter.access$1600 as "all_search" with the link URL and hot word; any other type opens
 * the link URL through UrlRouter.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.HotBrand;
import com.dangdang.buy2.im.ui.util.UrlRouter;

final class HotBrandSearchClickListener implements View.OnClickListener {

	final HotItemsAdapter adapter;
	final HotBrand brand;

	HotBrandSearchClickListener(HotItemsAdapter adapter, HotBrand brand) {
		this.adapter = adapter;
		this.brand = brand;
	}

	@Override
	public final void onClick(View view) {
		AppLogger.logEvent(adapter.context, 1005, 4209, "", 0, 0);
		if ("1".equals(brand.getLink_type())) {
			String link_url = brand.getLink_url();
			// A link_url of "-1" is passed on as "00"; any other value, null included, passes
			// unchanged.
			if ("-1".equals(link_url))
				link_url = "00";
			HotItemsAdapter.access$1600(adapter, "all_search", link_url,
					brand.getHot_word());
		} else {
			UrlRouter.openUrlWithPush(adapter.context, brand.getLink_url(),
					false, 0);
		}
	}
}
