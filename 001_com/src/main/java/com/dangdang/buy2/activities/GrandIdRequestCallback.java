/*
 * Second step of the red-envelope share flow started by GrandIdRequestClickListener. The request
 * field is the same object this callback was registered on, so its parsed fields are read straight
 * off it. The outer listener gives access to the activity's image options.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.RedEnvelopeOccupyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Turns a successful RedEnvelopeOccupyRequest response into a ShareInfo, then loads the share image
 * before saving.
 */
public final class GrandIdRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GrandIdRequestClickListener outer;
    final RedEnvelopeOccupyRequest request;

    GrandIdRequestCallback(GrandIdRequestClickListener outer, RedEnvelopeOccupyRequest request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5542, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When checkResponse fails nothing else happens: no share info is built and no message is
        // shown.
        if (this.request.checkResponse()) {
            ShareInfo model = new ShareInfo();
            model.title = this.request.shareWord;
            model.miniProgramPath = this.request.miniShareUrl;
            model.miniProgramId = this.request.miniAppId;
            model.title = this.request.shareWord;
            model.content = "";
            model.link = this.request.h5ShareUrl;
            model.platform = "wx";
            // Loading is asynchronous. The ShareInfo travels inside the ImageLoadCallback, which
            // adds the bitmap before the save starts.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(this.request.shareImgUrl, outer.activity.imageOptions, new ImageLoadCallback(this, model));
        }
    }
}
