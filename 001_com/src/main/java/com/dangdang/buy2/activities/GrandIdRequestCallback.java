package com.dangdang.buy2.activities;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GrandShareRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Turns a successful GrandShareRequest response into a ShareInfo, then loads the share image
 * before saving.
 */
public final class GrandIdRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GrandIdRequestClickListener outer;
    final GrandShareRequest request;

    GrandIdRequestCallback(GrandIdRequestClickListener outer, GrandShareRequest request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5542, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed response is dropped with no message.
        if (this.request.checkResponse()) {
            ShareInfo model = new ShareInfo();
            model.title = this.request.title;
            model.miniProgramPath = this.request.miniProgramPath;
            model.miniProgramId = this.request.miniProgramId;
            model.title = this.request.title;
            // content is always empty and platform is always "wx".
            model.content = "";
            model.link = this.request.link;
            model.platform = "wx";
            // The bitmap is attached in ImageLoadCallback, so the save task starts only after the
            // image arrives.
            ImageLoader.getInstance().loadImage(outer.activity.mContext, this.request.imageUrl, new ImageLoadCallback(this, model), outer.activity.displayImageOptions);
        }
    }
}
