package com.dangdang.buy2.guan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.GuanInfoHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FooterLinkClickListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	final FooterVH holder;
	final GuanInfo info;
	final Context context;
	
	FooterLinkClickListener(FooterVH holder, GuanInfo info, Context context){
		this.holder = holder;
		this.info = info;
		this.context = context;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13514, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		String action;
		if ("category".equals(info.categoryType)) {
			// category page url, patchable through GuanInfoHelper
			GuanInfo categoryInfo = info;
			// The category link is built inline behind GuanInfoHelper's own Robust redirect, so a
			// patch on that helper can supply the whole string instead.
			PatchProxyResult result = PatchProxy.proxy(new Object[]{categoryInfo}, null, GuanInfoHelper.changeQuickRedirect, true, 33663,
					new Class[]{GuanInfo.class}, String.class);
			action = result.isSupported ? (String) result.result
					: categoryInfo == null ? "" : "category://category_name=" + categoryInfo.categoryName + "&cid=" + categoryInfo.categoryId;
		} else if (!TextUtils.isEmpty(info.floorLinkUrl)) {
			action = info.floorLinkUrl;
		} else {
			// An item with neither a category type nor a floor link leaves an empty action, which
			// is still dispatched.
			action = "";
		}
		UrlDispatcher.getInstance().resolveAction(context, action).dispatch();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
