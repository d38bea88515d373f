/*
 * Builds the promotion-detail arguments. When the stored query contains "=", buildBundle parses
 * the link's parameters with SchemeUrlUtils and copies five of them into a Bundle. It then logs
 * event 6743 with the query and returns the Bundle; otherwise it returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/* 优惠详情  */
public final class PromotionTransfer extends BaseTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	/**
	 * Query text supplied at construction. It gates parsing and is the value logged, but the
	 * parameters themselves come from url.
	 */
	final String query;
	final Context context;

	PromotionTransfer(PagerTransferAction action, Context moduleContext, String url, String query, final Context context) {
		super(moduleContext, url);
		this.action = action;
		this.query = query;
		this.context = context;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28180,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// The check is on query while the values are parsed from url. A query without "=" returns
		// null without logging.
		if (query.contains("=")) {
			Map<String, String> map = SchemeUrlUtils.parseParams(url);
			// promote_id is stored under the key promotion_id. The other four keys keep their
			// names.
			String promotion_id = map.get("promote_id");
			String cid = map.get("cid");
			String rule = map.get("promo_rule");
			String lowp = map.get("lowp");
			String highp = map.get("highp");

			Bundle b = new Bundle();
			// Parameters absent from the map are stored as null values.
			b.putString("promotion_id", promotion_id);
			b.putString("cid", cid);
			b.putString("promo_rule", rule);
			b.putString("lowp", lowp);
			b.putString("highp", highp);

			// The event is logged only on this path, after the Bundle is filled.
			AppLogger.logEvent(context, pageId, 6743, query, extStr, 0, source);
			return b;
		}
		return null;
	}
}
