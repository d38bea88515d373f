/*
 * Handles the FindFeedListRequest reply started by requestFeedList. A response that passes
 * checkResponse is shown as the feed list with its total count, and the page info is then updated.
 * Otherwise the error message is toasted, and the host's first-page failure hook runs first when
 * the stored string equals "1".
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.FindFeedListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class ShareRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ArticleClickHandler host;
    final FindFeedListRequest shareRequest;
    final String requestType;

    ShareRequestCallback(ArticleClickHandler host, FindFeedListRequest shareRequest, String pageNo) {
        this.host = host;
        this.shareRequest = shareRequest;
        // Set from the third constructor argument. callBack calls equals on it, so it must not be
        // null.
        requestType = pageNo;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (shareRequest.checkResponse()) {
            host.pageHost.showFeedList(shareRequest.getFeedList(), shareRequest.getTotalCount());
            host.pageHost.updatePageInfo(shareRequest.getPageInfo());
        } else {
            // Only a stored value of exactly "1" triggers onFirstPageFailed; the toast below is
            // shown in every failure case.
            if (requestType.equals("1")) {
                host.pageHost.onFirstPageFailed();
            }
            ToastManager.getInstance(host.pageHost.getHostContext()).showText(shareRequest.getErrorMsg());
        }
    }
}
