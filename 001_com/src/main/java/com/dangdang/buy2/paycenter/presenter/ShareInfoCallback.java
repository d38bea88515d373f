/*
 * Turns the red-envelope occupy reply into a share payload with platform "wx" and starts loading
 * its image. ShareImageLoadListener finishes the work once the bitmap arrives. Nothing happens if
 * the response check fails.
 */
package com.dangdang.buy2.paycenter.presenter;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.RedEnvelopeOccupyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class ShareInfoCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final RedEnvelopeOccupyRequest shareInfo;
	final PayCenterPresenter presenter;

	ShareInfoCallback(PayCenterPresenter presenter, RedEnvelopeOccupyRequest shareInfo) {
		this.presenter = presenter;
		this.shareInfo = shareInfo;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20618, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		if(shareInfo.checkResponse()) {
			ShareInfo data = new ShareInfo();
			data.title = shareInfo.shareWord;
			data.miniProgramId = shareInfo.miniAppId;
			data.miniProgramPath = shareInfo.miniShareUrl;
			data.title = shareInfo.shareWord;
			// The description is left empty. The title, mini-program id and path, and the link are
			// copied straight from the reply fields.
			data.description = "";
			data.link = shareInfo.h5ShareUrl;
			data.platform = "wx";
			ImageLoadingListener listener = new ShareImageLoadListener(this, data);
			// Uses the presenter's uncached RGB_565 options.
			ImageLoader.getInstance().loadImage(presenter.context, shareInfo.shareImgUrl, listener, presenter.imageOptions);
		}
	}

}
