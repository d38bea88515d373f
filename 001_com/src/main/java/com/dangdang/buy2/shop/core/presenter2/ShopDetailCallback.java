/*
 * Handles the share settings reply. When it checks out, it starts two image loads whose listeners
 * write the decoded bitmaps onto the presenter for the share poster. Both listeners reach the
 * presenter through this object.
 */
package com.dangdang.buy2.shop.core.presenter2;

import com.dangdang.buy2.shop.request.ShareCodeRequest;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享海报图片预加载
 */
public final class ShopDetailCallback implements RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final ShopPresenter presenter;
    final ShareCodeRequest request;

    ShopDetailCallback(ShopPresenter presenter, ShareCodeRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19460, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            // The image at request.code ends up in logoBitmap and the one at request.logo in
            // backgroundBitmap. The loads run independently and either may finish first.
            ImageLoader.getInstance().loadWithCallback(presenter.context,
                    request.code, new LogoImageCallback(this));
            ImageLoader.getInstance().loadWithCallback(presenter.context,
                    request.logo, new BackgroundImageCallback(this));
        }
    }
}
