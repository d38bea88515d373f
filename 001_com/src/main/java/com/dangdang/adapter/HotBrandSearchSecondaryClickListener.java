/*
 * Same routing as HotBrandSearchClickListener, but logs event 1005/4207: link type "1" goes to
 * HotItemsAdapter.access$1600 as "all_search", and other types open the brand's link URL.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.HotBrand;
import com.dangdang.buy2.im.ui.util.UrlRouter;

final class HotBrandSearchSecondaryClickListener implements View.OnClickListener
{

	HotBrandSearchSecondaryClickListener(HotItemsAdapter adapter, HotBrand brand)
	{
		this.adapter = adapter;
		this.brand = brand;
	}

	@Override
	public final void onClick(View view)
	{
		AppLogger.logEvent(adapter.context, 1005, 4207, "", 0, 0);
		if ("1".equals(brand.getLink_type()))
		{
			String link_url = brand.getLink_url();
			// "-1" is replaced by "00"; null and every other value go through as they are.
			if ("-1".equals(link_url))
				link_url = "00";
			HotItemsAdapter.access$1600(adapter, "all_search", link_url, brand.getHot_word());
		} else
		{
			UrlRouter.openUrlWithPush(adapter.context, brand.getLink_url(), false, 0);
		}
	}

	final HotItemsAdapter adapter;
	final HotBrand brand;
}
