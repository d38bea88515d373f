/*
 * Handles the reply to a SocialMessageRequest. When the request succeeded and returned a
 * ProductList, that list is posted to the default EventBus. A failed request or a null message
 * posts nothing.
 */
package com.dangdang.buy2.index.fragment;

import com.dangdang.buy2.index.model.ProductList;
import com.dangdang.buy2.index.recommend.SocialMessageRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * Posts the returned message on the EventBus.
 */
public final class IndexResponseCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IndexFragment fragment;
    final SocialMessageRequest response;

    IndexResponseCallback(IndexFragment fragment, SocialMessageRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
		if (PatchProxy.proxy(new Object[] {
		}, this, changeQuickRedirect, false, 13488,
				new java.lang.Class[] {
				}, java.lang.Void.TYPE).isSupported) {
			return;
		}
        if (!response.checkResponse()) {
            // 请求网络失败
        } else {
            ProductList result = response.getMessage();
            // EventBus delivers by event type, so the receivers are subscribers that take a
            // ProductList; this callback updates no views itself.
            if (result != null) {
                // 推荐信息成功返回数据
                EventBus.getDefault().post(result);
            }
        }
    }
}
