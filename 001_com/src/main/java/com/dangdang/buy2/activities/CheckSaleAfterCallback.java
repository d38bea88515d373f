/*
 * Refreshes CheckSaleAfterInfoActivity's after-sale list when its request finishes. A response
 * that passes checkResponse is copied into the activity's saleAfterInfos field and then pushed to
 * the adapter. A failed check leaves both the field and the adapter untouched.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 售后信息请求回调，刷新列表数据
 */
public final class CheckSaleAfterCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CheckSaleAfterInfoActivity activity;

    CheckSaleAfterCallback(CheckSaleAfterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.saleAfterInfoRequest.checkResponse()) {
            // The activity field is assigned first because the next two lines read the list back
            // from it.
            this.activity.saleAfterInfos = this.activity.saleAfterInfoRequest.getSaleAfterInfos();
            // The total count comes from the same list passed to replaceAll, so the two agree.
            activity.adapter.setItemCount(this.activity.saleAfterInfos.size());
            activity.adapter.replaceAll(this.activity.saleAfterInfos);
        }
    }
}
