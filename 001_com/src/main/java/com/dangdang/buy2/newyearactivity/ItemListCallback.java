/*
 * Completes loadItemList. When no patch takes over and the floor-detail response passes
 * checkResponse, the returned detail becomes the holder's data and the view's loading indicator is
 * hidden. On a failed check neither step runs, so the holder keeps its earlier data.
 */
package com.dangdang.buy2.newyearactivity;

import com.dangdang.buy2.newyearactivity.model.FloorHolder;
import com.dangdang.buy2.newyearactivity.request.FloorDetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final FloorHolder holder;
    final NewYearActivityPresenter presenter;
    final FloorDetailRequest request;

    ItemListCallback(NewYearActivityPresenter presenter, FloorDetailRequest request, FloorHolder holder) {
        this.presenter = presenter;
        this.request = request;
        this.holder = holder;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17173, new Class[0], Void.TYPE).isSupported && this.request.checkResponse()) {
            this.holder.setData(this.request.detail);
            this.presenter.view.hideLoading();
        }
    }
}
