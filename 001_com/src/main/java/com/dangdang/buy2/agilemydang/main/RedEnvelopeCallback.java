/*
 * Applies the result of the fragment's red envelope request once it returns. If the response
 * checks out, the red icon view is either shown with the requester's icon, link and a click
 * handler, or hidden. When sharing is flagged, a share route is also built and opened.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;

public final class RedEnvelopeCallback implements RequestCallback2 {
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDFragment fragment;

	RedEnvelopeCallback(AgileMYDDFragment agileMYDDFragment) {
		this.fragment = agileMYDDFragment;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6394, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A null context or a failed response check leaves the icon view and sharing untouched.
		if (fragment.context2 == null || !fragment.requester.checkResponse()) {
			return;
		}
		if (fragment.requester.showRedIcon) {
			DebugLog.logEventDetailed(fragment.context2, 1034, 6403, "", "", 0, "floor=我的Acme红包icon");
			ImageLoader.getInstance().load(fragment.context2, fragment.requester.iconUrl, fragment.redIconView);
			// 0 and 8 are View.VISIBLE and View.GONE.
			fragment.redIconView.setVisibility(0);
			// The link URL goes under the Integer.MIN_VALUE tag key and the constant 40 under
			// tag_agile_img, before the data manager's click listener is attached.
			fragment.redIconView.setTag(Integer.MIN_VALUE, fragment.requester.linkUrl);
			fragment.redIconView.setTag(R.id.tag_agile_img, 40);
			fragment.redIconView.setOnClickListener(fragment.dataManager.getClickListener());
		} else {
			fragment.redIconView.setVisibility(8);
		}
		if (fragment.requester.showShare) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("redenvelopeshare").append("://img_url=");
			// The image URL is percent-encoded so its own ? and & characters cannot split the
			// route string; redAction is appended as it is.
			stringBuilder.append(URLEncoder.encode(fragment.requester.shareImageUrl));
			stringBuilder.append("&red_action=");
			stringBuilder.append(fragment.requester.redAction);
			UrlDispatcher.getInstance().route(fragment.context2, stringBuilder.toString()).open();
		}
	}
}
