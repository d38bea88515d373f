/*
 * Opens the promotion list page when a promotion title is tapped. Types "225", "226" and "1" stop
 * early and only run the tracking calls. For any other type, the title and rule go into a Bundle
 * under "promotion_title" and "promotion_rule". A URL is built from promotionId, and UrlDispatcher
 * starts that URL with the Bundle as extras. Every return path calls onClickEventExit and
 * trackViewOnClick first, so each onClickEventEnter is matched by an exit.
 */
package com.dangdang.buy2.cart.viewholder;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//处理点击促销
@NBSInstrumented
public final class PromotionTitleClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartPromotion promotion;
	final CartPromotionTitleVH viewHolder;

	PromotionTitleClickListener(CartPromotionTitleVH vh, CartPromotion promotion) {
		super();
		viewHolder = vh;
		this.promotion = promotion;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When a Robust patch handles the click, the rest of the method is skipped, but the exit
		// and tracking calls still run.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9168, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		String promotionType = promotion.promotionType;
		if ("225".equals(promotionType) || "226".equals(promotionType) || "1".equals(promotionType)) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		String promotionRule;
		promotionRule = promotion.desc;
		// Only type "201" with non-empty gift info is wrapped in the promotion_list_gift_remind
		// string. Other types pass desc unchanged, even when it is null.
		if ("201".equals(promotionType) && !StringUtils.isEmpty(promotionRule)) {
			promotionRule = viewHolder.context.getString(R.string.promotion_list_gift_remind, promotionRule);
		}

		// The two Bundle keys are how the opened page receives the title and rule. The title is
		// passed as is, and the rule has already had the "201" wrapping applied.
		Bundle args = new Bundle();
		args.putString("promotion_title", promotion.title);
		args.putString("promotion_rule", promotionRule);

		// 促销列表页地址
		String promotionId = promotion.promotionId;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{promotionId}, null, DeepLinkUrls.changeQuickRedirect, true, 33496, new Class[]{String.class}, String.class);
		String url = result.isSupported ? (String) result.result : "promotelist://promote_id=".concat(String.valueOf(promotionId));

		UrlDispatcher.getInstance()
				.resolveAction(viewHolder.context, url)
				.withExtras(args)
				.start();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
