/*
 * Callback handed to the view-count request that RichDetailVideoView.saveVideoPv sends
 * asynchronously. On completion it returns early when the owning view's context is null.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 发送pv浏览量请求的回调函数
 */
public class PvRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoView detailView;

    PvRequestCallback(RichDetailVideoView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void callBack() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33300, new Class[0], Void.TYPE).isSupported) {
        return;
      }
      if (detailView.mContext == null) {
        return;
      }
    }
}
