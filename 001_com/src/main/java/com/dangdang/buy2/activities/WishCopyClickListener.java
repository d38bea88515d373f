/*
 * Click handler that opens the product page of the wish-list entry at the captured position. It
 * builds a product deep link from the entry's id and routes it through UrlRouter, using the
 * activity as context.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WishCopyClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final WishActivity.WishAdapter holder;

	final int position;

	WishCopyClickListener(WishActivity.WishAdapter holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// On a patched call it still runs the exit and click tracking before returning, which
		// keeps onClickEventEnter and onClickEventExit paired on both paths.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6942, new Class[]{View.class}, Void.TYPE).isSupported) {

			NBSActionInstrumentation.onClickEventExit();

			SensorsDataAutoTrackHelper.trackViewOnClick(v);

			return;
		}
		// The position is looked up in the activity's wishList, so it must be a valid index into
		// that list or get throws.
		UrlRouter.open(holder.activity, DeepLinkUrls.getProductUrl(holder.activity.wishList.get(position).id));
		NBSActionInstrumentation.onClickEventExit();

		SensorsDataAutoTrackHelper.trackViewOnClick(v);

	}
}
