/*
 * Request callback that decides, once the show-type request returns, what the new shop page does:
 * show its content, leave by redirect, or show the error page. It holds both the activity and the
 * request, so it reads the result from the request itself.
 */
package com.dangdang.buy2.shop;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.MixShopShowTypeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopNewDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ShopNewActivity activity;
    final MixShopShowTypeRequest request;

    ShopNewDataCallback(ShopNewActivity activity, MixShopShowTypeRequest request) {
        this.activity = activity;
        this.request = request;
    }

    // showType为"0"时展示店铺内容，为"1"时跳转，其余显示错误页
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22887, new Class[0], Void.TYPE).isSupported)
            return;

        // If the activity has gone or is finishing, nothing runs, so a response that arrives after
        // the page closed changes nothing.
        if (this.activity.isActivityAlive()) {
            // A null show type falls through to the error page, because "0".equals(null) and
            // "1".equals(null) are both false.
            if ("0".equals(this.request.getShowType())) {
                this.activity.dismissErrorLayout();
                this.activity.initShopPresenter();
            } else if ("1".equals(this.request.getShowType())) {
                this.activity.finishWithRedirect();
            } else {
                this.activity.visibleErrorLayout();
            }
        }
    }

}
