/*
 * Callback for the share request. On a valid response it copies shareWord, miniShareUrl, miniAppId
 * and h5ShareUrl into a new ShareInfo for the wx channel. It then asks ImageLoader to load
 * shareImgUrl with the activity's options1.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.RedEnvelopeOccupyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareRequestCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect redirect;

    final ShareClickListener outer;
    final RedEnvelopeOccupyRequest response;

    ShareRequestCallback(ShareClickListener outer, RedEnvelopeOccupyRequest response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed response check skips the share entirely, and nothing is shown to the user from
        // here.
        if (this.response.checkResponse()) {
            ShareInfo model = new ShareInfo();
            model.title = this.response.shareWord;
            model.sharePath = this.response.miniShareUrl;
            model.shareKey = this.response.miniAppId;
            model.title = this.response.shareWord;
            // The description is set to an empty string rather than left null.
            model.description = "";
            model.targetUrl = this.response.h5ShareUrl;
            model.channel = "wx";
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(this.response.shareImgUrl, this.outer.activity.options1, new ShareImageLoadListener(this, model));
        }


    }

}
