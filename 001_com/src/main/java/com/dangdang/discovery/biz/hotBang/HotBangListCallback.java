/*
 * Appends the more-ranks results below the ranking once that request succeeds: first a type 4
 * title row, then the returned items. Nothing is added on failure, on an empty list, or while the
 * adapter is null.
 */
package com.dangdang.discovery.biz.hotBang;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.biz.hotBang.model.MoreRankItem;
import com.dangdang.discovery.biz.hotBang.model.ViewTypeItem;
import com.dangdang.discovery.biz.hotBang.request.MoreRankRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HotBangListCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookHotBangActivity activity;
    final MoreRankRequest request;

    HotBangListCallback(BookHotBangActivity activity, MoreRankRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            List<MoreRankItem> items = request.getRanks();
            // The guard uses the activity's redirect, so a Robust patch on the activity can take
            // this step over.
            if (!PatchProxy.proxy(new Object[]{items}, activity, BookHotBangActivity.changeQuickRedirect, false, 31198, new Class[]{List.class}, Void.TYPE).isSupported && !ListUtils.isEmpty(items) && activity.adapter != null) {
                ViewTypeItem recommendTitle = new ViewTypeItem();
                recommendTitle.viewType = 4;
                // These rows land after the end tip that HotBangInfoCallback placed at the end of
                // the ranking list, since this request is started only from that callback.
                activity.adapter.add(recommendTitle);
                activity.adapter.addAll(items);
            }
        }
    }
}
