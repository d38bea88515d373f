/*
 * Finishes a delivery check request by copying the request's warnGoodsInfo onto the
 * NewWarnGoodsView, which replaces any earlier value even when the new one is null. The dialog is
 * shown only when that info and its morePackListInfo are both present.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeliveryCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PackListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final NewWarnGoodsView warnGoodsView;
    final DeliveryCheckRequest info;

    PackListCallback(NewWarnGoodsView warnGoodsView, DeliveryCheckRequest info) {
        this.warnGoodsView = warnGoodsView;
        this.info = info;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21702, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        warnGoodsView.warnGoodsInfo = info.warnGoodsInfo;
        if (warnGoodsView.warnGoodsInfo != null && warnGoodsView.warnGoodsInfo.morePackListInfo != null) {
            warnGoodsView.showDialog();
        }
    }
}
