/*
 * Completion callback for the tabs request: it shows the parsed tabs when the response is valid
 * and non-empty, and otherwise only reports that the refresh is done.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.buy2.agilemydang.floor.CommunityTabsRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommunityDetailCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CommunityTabsRequest request;
    final AgileCommunityPresenter owner;

    CommunityDetailCallback(AgileCommunityPresenter owner, CommunityTabsRequest request){
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7553, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Null once the presenter is released, so a late response is dropped.
        if (owner.listener == null) {
            return;
        }
        // An invalid response and a valid one with an empty tab list both take the else branch;
        // the showTabs branch does not call onRefreshDone here.
        if(request.checkResponse() && !ListUtils.isEmpty(request.getTabs())) {
            owner.listener.showTabs(request.getTabs());
        }else{
            owner.listener.onRefreshDone();
        }
    }
}
