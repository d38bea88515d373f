/*
 * Fills GiftCardGuanActivity from a CmsInfoRequest4 reply. The request's entities are stored on
 * the activity. When there are any, the tab titles are built first, then the fragments, and the
 * share button is shown with the request's share info.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CmsInfoRequest4;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardGuanDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardGuanActivity activity;
    final CmsInfoRequest4 request;

    GiftCardGuanDataCallback(GiftCardGuanActivity giftCardGuanActivity, CmsInfoRequest4 request) {
        this.activity = giftCardGuanActivity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3389, new Class[0], Void.TYPE).isSupported) {
            this.activity.entities = this.request.getEntities();
            // Null and empty lists are treated alike: both show the error layout, and no tabs,
            // fragments or share button are built.
            if (this.activity.entities == null || this.activity.entities.size() == 0) {
                this.activity.visibleErrorLayout();
                return;
            }
            this.activity.initTabTitles();
            this.activity.initFragments();
            this.activity.showShareButton(this.request.getShareEntity().shareInfo);
        }
    }
}
