/*
 * Callback for a finished CMS data request: it clears the web view's noMorePages flag, then passes
 * the request's CMS data to CmsWebView.bindCmsData with the list position and refresh flag given
 * at construction.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CmsDataRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//cms数据的回调
public final class CmsDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CmsWebView cmsView;
    final CmsDataRequest data;
    final boolean refresh;
    final int position;

    CmsDataCallback(CmsWebView webView, CmsDataRequest dataHolder, int position, boolean refresh) {
        cmsView = webView;
        data = dataHolder;
        this.position = position;
        this.refresh = refresh;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported, nothing here runs. Otherwise the flag is
        // cleared first, so bindCmsData always starts with noMorePages false.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20738, new Class[0], Void.TYPE).isSupported) {
            cmsView.noMorePages = false;
            CmsWebView.bindCmsData(cmsView, data.getCmsData(), position, refresh);
        }
    }
}
