/*
 * Handles the reply to toggleFollow: on error code 0 it flips the card's following flag, lets the
 * card redraw its follow state with the presenter's context, and notifies the page tracker that
 * the item at the stored position changed; other codes leave the card untouched.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowToggleCallback2 implements com.dangdang.request.ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final DiscoveryActionPresenter presenter;
	final FollowRequest request;
	final BaseCard card;
	final int position;

	FollowToggleCallback2(DiscoveryActionPresenter presenter, FollowRequest request, BaseCard card, int position) {
		this.presenter = presenter;
		this.request = request;
		this.card = card;
		this.position = position;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27880, new Class[0], Void.TYPE).isSupported)
			return;
		if (presenter.isUnavailable())
			return;
		if (0 == request.getErrorCode()) {
			card.following = (!card.following);
			card.applyFollowState(presenter.context);
			presenter.host.getPageTracker().notifyItemChanged(position);
			// The flag is read after the flip, so the success toast shows only for false to true;
			// unfollowing is silent.
			if (card.following)
				ToastManager.getInstance(presenter.context).showText("关注成功");
		}
	}
}
