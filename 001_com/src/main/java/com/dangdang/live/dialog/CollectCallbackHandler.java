/*
 * Runs when a collect-shop request finishes: if the response checks out, it marks the channel as
 * followed, sets the follow button's background to match, and posts a LiveMessageEvent of type 3
 * on the default EventBus.
 */
package com.dangdang.live.dialog;

import com.dangdang.live.R;
import com.dangdang.live.event.LiveMessageEvent;
import com.dangdang.live.request.CollectShopRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CollectCallbackHandler implements RequestCallback {

	
	
	public static ChangeQuickRedirect patchRedirect;
	final DDLiveCollectDialogFragment fragment;
	final CollectShopRequest response;

	CollectCallbackHandler(DDLiveCollectDialogFragment f,
			CollectShopRequest collectShopRequest) {
		fragment = f;
		response = collectShopRequest;
	}

	@Override
	public final void callBack() {
		// A registered hot patch replaces this whole body.
		if (PatchProxy
				.proxy(new Object[0], this, patchRedirect, false, 35205, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (response.checkResponse()) {
			fragment.channelEntity.isAttention = 1;
			// Because isAttention was just set to 1, this ternary picks attente_live here;
			// attent_live applies only when the flag is 0.
			fragment.attentionView
					.setBackgroundResource(fragment.channelEntity
							.isAttention == 0 ? R.drawable.attent_live
							: R.drawable.attente_live);

			LiveMessageEvent event = new LiveMessageEvent();
			event.setType(3);
			EventBus.getDefault().post(
					event);
		}
	}
}
