/*
 * Opens a recommended product's page when its view is tapped. It first records an ad click with
 * the item's adId and title. It then builds the product URL from productId and the tracking string
 * from the holder. The page is started through UrlDispatcher with an extras Bundle made from the
 * image view and imageUrl, and only afterwards is the source set to "product". Every path ends
 * with the exit instrumentation and click tracking.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.widget.animation.ViewAnimationHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.track.SourceTracker;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//处理推荐商品点击事件
@NBSInstrumented
public final class RecommendProductClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartRecommendProductVH viewHolder;

	RecommendProductClickListener(CartRecommendProductVH vh) {
		super();
		viewHolder = vh;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A Robust patch can take over the click. In that case no ad click, navigation or source
		// change happens.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9172, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		AdvHelper.trackClick(viewHolder.recommendItem.adId, viewHolder.recommendItem.title);

		// recommendItem is read here and in the next steps without a null check, so it must be
		// bound before the view can be tapped.
		String url = DeepLinkUrls.getProductUrl(viewHolder.recommendItem.productId);
		String track = viewHolder.buildTrackParams(viewHolder.recommendItem);

		UrlDispatcher.getInstance()
				.resolveAction(viewHolder.context, url)
				.withTrack(track)
				.withExtras(ViewAnimationHelper.createOriginBundle(viewHolder.image, viewHolder.recommendItem.imageUrl))
				.start();
		// The "product" source is marked only after the page has been started.
		SourceTracker.setSource("product");
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
