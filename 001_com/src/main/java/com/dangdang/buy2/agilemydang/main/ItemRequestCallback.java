/*
 * Receives the reply to the floor tab request started by AgileMYDDPresenter.bindComponent. When
 * the reply is valid and the presenter's item list still covers the bound position, it stores the
 * fetched tabs in the item's data. It then passes the request's ad info to the callback.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.buy2.agilemydang.floor.FloorDetailTabs;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.viewholder.AgileCallback;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemRequestCallback implements ApiRequest2.RequestCallback {
    /** Robust 热修复补丁入口，供 PatchProxy 使用 */
    public static ChangeQuickRedirect patchRedirect;

    final AgileMYDDPresenter presenter;
    final AgileCallback holder;
    final FloorDetailTabs request;
    final int position;
    final AgileFloorItem item;

    ItemRequestCallback(AgileMYDDPresenter presenter,
                        AgileCallback holder,
                        FloorDetailTabs request,
                        int position,
                        AgileFloorItem item) {
        this.presenter = presenter;
        this.holder = holder;
        this.request = request;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7463, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a callback there is nothing to update.
        if (holder == null) {
            return;
        }
        // The list may have been reloaded while the request was in flight. For example, with
        // position 5 and a list of 5 items, size <= position holds and the result is dropped. The
        // item's type is checked against 19 again, as in bindComponent.
        if (!request.checkResponse() || ListUtils.isEmpty(presenter.items) || presenter.items.size() <= position || item.type != 19) {
            return;
        }

        // The data is written before the callback runs, so the handler can read the new tabs from
        // the item.
        item.data = request.tabs;
        holder.handle(request.adInfo);
    }
}
