/*
 * Applies a finished RedPacketListRequest to MyRedPaperActivity. It always clears the loading flag
 * and the error layout first. On a valid response it copies the page model and rule URL, shows the
 * rule text only for a non-empty URL, sets the formatted balance, and passes the packets with the
 * load type on to onPageLoaded.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.RedPacketListRequest;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedPaperLoadCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MyRedPaperActivity activity;
	final RedPacketListRequest request;
	final int loadType;
	
	RedPaperLoadCallback(MyRedPaperActivity activity, RedPacketListRequest request, int loadType) {
		this.activity = activity;
		this.request = request;
		this.loadType = loadType;
	}
	
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5059, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.loading = false;
		activity.dismissErrorLayout();
		if (request.checkResponse()) {
			activity.pageModel = request.pageModel;
			activity.ruleUrl = request.appRule;
			if (!TextUtils.isEmpty(activity.ruleUrl)) {
				activity.ruleText.setVisibility(View.VISIBLE);
			} else {
				activity.ruleText.setVisibility(View.GONE);
			}
			// The balance is formatted with scale factors 0.7F and 1.0F, passed straight to
			// PriceFormatter.
			activity.totalPriceText.setText(PriceFormatter.formatPriceWithScales(request.balance, 0.7F, 1.0F));
			activity.onPageLoaded(request.redPackets, loadType);
		} else {
			// On failure, the error layout appears only when nothing has loaded yet or loadType is
			// 1; otherwise the page already shown stays in place.
			if (activity.pageModel == null || loadType == 1) {
				activity.visibleErrorLayout();
			}
		}
	}
}
