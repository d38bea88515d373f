/*
 * Passes a product live stream to the detail view. After the reply check passes and both the live
 * url and channel id are non-empty, it calls setVideoSource with the channel id, detail url and
 * live url, in that order.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.request.ProductLiveRequest;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LinkCallback implements ApiRequest2.RequestCallback {
    LinkCallback(ProductDetailPresenter _presenter, ProductLiveRequest _response) {
        presenter = _presenter;
        response = _response;
    }
    final ProductDetailPresenter presenter;
    final ProductLiveRequest response;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18897, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter.isViewInvalid()) {
            return;
        } else {
            boolean isLink = response.checkResponse();
            //liveUrl和channelid两个都不为空，才显示直播
            if (isLink && null != presenter.presenter && null != presenter.presenter.getDetailView() && !StringUtils.isEmpty(response.liveUrl) && !StringUtils.isEmpty(response.liveChannelId)) {
                // liveDetailUrl is not checked and is passed through as it is.
                presenter.presenter.getDetailView().setVideoSource(response.liveChannelId, response.liveDetailUrl, response.liveUrl);
            }
        }

    }
    public static ChangeQuickRedirect redirect;

}
