/*
 * Completes the hot search request sent by GuanPresenter.onGuanInfoClick. When the response passes
 * its check and carries at least one item, those items replace the floor's items and the view is
 * told to redraw that floor.
 */
package com.dangdang.buy2.guan;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.HotSearchRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FloorItemsCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GuanPresenter presenter;

    final GuanInfo info;

    final HotSearchRequest request;

    FloorItemsCallback(GuanPresenter presenter, GuanInfo info, HotSearchRequest request) {
        this.presenter = presenter;
        this.info = info;
        this.request = request;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11548, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.view == null)
            return;

        // Cleared before the response check, so a failed or empty reply still ends the loading
        // state.
        info.isLoading=false;

        if (request.checkResponse()) {
            List<GuanInfo> items = request.getItems();

            if (items != null && !items.isEmpty()) {

                info.items = items;
                presenter.view.onGuanUpdate(info);
            }
        }

        // Runs after every reply that reaches this point, including a failed check or an empty
        // list.
        presenter.view.clear();


    }
}
