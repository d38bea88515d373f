/*
 * Handles the response of a RedEnvelopeOccupyRequest started from GrandIdRequestClickListener. On
 * a valid response it builds WeChat share content from the request's share word, mini-program
 * path, app id and H5 url. It then loads the share image through ImageUrlManager and hands over an
 * ImageLoadListener that finishes the share once the bitmap arrives.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.RedEnvelopeOccupyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GrandIdResponseCallback implements ApiRequest.RequestCallback2 {
    GrandIdResponseCallback(GrandIdRequestClickListener parent, RedEnvelopeOccupyRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check leaves the method doing nothing, so no share is attempted and no message
        // is shown here.
        if (this.request.checkResponse()) {
            ShareContent info = new ShareContent();
            info.title = this.request.shareWord;
            info.wxMiniPath = this.request.miniShareUrl;
            info.wxMiniUserName = this.request.miniAppId;
            info.title = this.request.shareWord;
            info.text = "";
            info.shareUrl = this.request.h5ShareUrl;
            info.channel = "wx";
            // The bitmap is not set here; ImageLoadListener fills info.bitmap in onLoadingComplete
            // before sharing.
            ImageUrlManager.getInstance().loadImageWithListener(this.parent.activity.mContext, this.request.shareImgUrl, new ImageLoadListener(this, info), this.parent.activity.imageOptions);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final GrandIdRequestClickListener parent;
    final RedEnvelopeOccupyRequest request;
}
