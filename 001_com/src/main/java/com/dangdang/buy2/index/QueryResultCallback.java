/*
 * Shows a live-channel reply as banner data. It copies the keyword and source given at
 * construction onto the returned item, then passes the item to the view's showBannerData. A
 * missing view, a failed response or a null channel item shows nothing.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.model.LiveItem;
import com.dangdang.buy2.index.modules.LiveChannelRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QueryResultCallback implements ApiRequest2.RequestCallback {

    final HomePresenter owner;


    final LiveChannelRequest response;


    final String keyword;


    final String source;

    QueryResultCallback(HomePresenter owner, LiveChannelRequest response, String keyword, String source) {
        this.owner = owner;
        this.response = response;
        this.keyword = keyword;
        this.source = source;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (owner.view == null) {
            return;
        }
        if (response.checkResponse()) {
            LiveItem item = response.getChannelInfo();
            if (item != null) {
                // The keyword goes into the item's extra field and the source into its type field.
                // This overwrites whatever the reply had in those fields.
                item.extra = keyword;
                item.type = source;
                owner.view.showBannerData(item);
            }
        }
    }
}
