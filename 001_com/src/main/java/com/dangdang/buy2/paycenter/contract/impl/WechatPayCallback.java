/*
 * Handles the reply to the request that PayFloorPresenter.setOrderNo sends with the order's first
 * parent id. On a valid reply it builds WeChat share content from the reply's share words, mini
 * program path and app id, and H5 link. It then loads the share image with the presenter's display
 * options, and ImageLoadCallback does the sharing once the image loads. An invalid reply does
 * nothing.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.RedEnvelopeOccupyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WechatPayCallback implements ApiRequest.RequestCallback2 {
    WechatPayCallback(PayFloorPresenter presenter, RedEnvelopeOccupyRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            ShareContent shareContent = new ShareContent();
            shareContent.title = request.shareWord;
            shareContent.wxMiniPath = request.miniShareUrl;
            shareContent.wxMiniUserName = request.miniAppId;
            shareContent.title = request.shareWord;
            shareContent.text = "";
            shareContent.shareUrl = request.h5ShareUrl;
            // The channel is fixed to "wx" and the text is left empty.
            shareContent.channel = "wx";
            ImageUrlManager.getInstance().loadImageWithListener(presenter.context, request.shareImgUrl,
                    new ImageLoadCallback(this, shareContent), presenter.imageOptions);
        }
    }


    final PayFloorPresenter presenter;
    final RedEnvelopeOccupyRequest request;

    public static ChangeQuickRedirect redirectTarget;
}
