/*
 * Handles the reply to toggleLike with three outcomes: error code 0 marks the card praised, raises
 * its count by one, redraws it and notifies the page tracker; code 123012 shows a fixed message
 * that the like was already received; any other code toasts the server's error message.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LikeCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final DiscoveryActionPresenter presenter;
	final SetHelpfulRequest2 request;
	final BaseCard card;
	final int position;

	LikeCallback(DiscoveryActionPresenter presenter, SetHelpfulRequest2 request, BaseCard card, int position) {
		this.presenter = presenter;
		this.request = request;
		this.card = card;
		this.position = position;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27881, new Class[0], Void.TYPE).isSupported)
			return;
		if (presenter.isUnavailable())
			return;
		if (0 == request.getErrorCode()) {
			card.praised = true;
			// The count is kept as a string: "12" parses to 12 and is stored back as "13"; a null
			// or non-numeric count makes Integer.parseInt throw NumberFormatException.
			card.praiseCount = ("" + (Integer.parseInt(card.praiseCount) + 1));
			card.applyPraiseState(presenter.context);
			presenter.host.getPageTracker().notifyItemChanged(position);
		} else if (123012 == request.getErrorCode()) {
			ToastManager.getInstance(presenter.context).showText("已经收到您的赞了哦");
		} else {
			ToastManager.getInstance(presenter.context).showText(request.getErrorMsg());
		}
	}
}
