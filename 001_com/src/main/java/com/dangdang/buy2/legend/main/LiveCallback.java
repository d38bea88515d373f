/*
 * Callback for a live-channel detail request. When the request answers, it either shows the
 * section's end toast or opens the section's link. It reads the status of the viewer entity and
 * the section fields given at construction, and sends the link through UrlDispatcher with the
 * section's trace as the floor.
 */
package com.dangdang.buy2.legend.main;

import com.dangdang.live.model.DDLiveViewerEntity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.buy2.legend.bean.ProductLinkSection;
import com.dangdang.live.request.ChannelDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LiveCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final LegendProductListActivity activity;
    final DDLiveViewerEntity liveEntity;
    final ProductLinkSection productData;
    final ChannelDetailRequest viewer;

    LiveCallback(LegendProductListActivity legendproductlistactivity, ChannelDetailRequest channeldetailrequest, DDLiveViewerEntity ddliveviewerentity, ProductLinkSection productlinksection) {
        activity = legendproductlistactivity;
        viewer = channeldetailrequest;
        liveEntity = ddliveviewerentity;
        productData = productlinksection;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17252, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing if the activity is finishing or the request's checkResponse fails, so no
        // toast or navigation follows a closing screen or a failed response.
        if(!activity.isFinishing() && viewer.checkResponse())
        {
            // status 3: the live stream has ended
            if(liveEntity.getStatus() == 3) {
                // An empty endToast shows nothing. Any status other than 3 instead opens linkUrl,
                // and only when it is non-empty.
                if(!StringUtils.isEmpty(productData.endToast))
                    ToastManager.show(productData.endToast);
            } else if(!StringUtils.isEmpty(productData.linkUrl))
                UrlDispatcher.getInstance().resolveAction(activity.mContext, productData.linkUrl).setFloor(productData.trace).dispatch();
        }
    }
}
