/*
 * Completes a tab data load for one banner header. It clears the header's loading flag, and on a
 * successful MixDataRequest either updates the header with the page info or refreshes the whole
 * list.
 */
package com.dangdang.buy2.home.main;

import android.text.TextUtils;

import com.dangdang.buy2.home.floor2.MixDataRequest;
import com.dangdang.buy2.home.pit.HomeBannerInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeTabCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final HomeImpl home;
    final HomeBannerInfo item;
    final MixDataRequest loader;

    HomeTabCallback(HomeImpl home, HomeBannerInfo item, MixDataRequest loader) {
        this.home = home;
        this.item = item;
        this.loader = loader;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14163, new Class[0], Void.TYPE)
                .isSupported || home.view == null || item == null) {
            return;
        }
        // Cleared before the response check, so a failed load does not block the next request for
        // this header.
        item.loading = false;

        // TextUtils.equals counts two nulls as equal, so a header and a response that both lack a
        // coldVersionId take the updateHeader branch.
        if (loader.checkResponse()) {
            //响应属于当前tab时刷新数据，否则刷新楼层
            if (TextUtils.equals(item.coldVersionId, loader.getColdVersionId()))
                home.view.updateHeader(loader.getPageInfo());

            else home.view.refreshList();
        }
    }

}
