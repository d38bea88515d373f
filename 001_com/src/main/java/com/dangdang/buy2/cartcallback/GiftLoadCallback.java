/*
 * Handles the loaded list of exchange gifts. If the host activity is alive and the list has items,
 * the host labels and shows them. Otherwise the empty state is reported to the listener.
 */
package com.dangdang.buy2.cartcallback;

import com.dangdang.buy2.cart.request.ExchangeGiftsRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.GiftEntity;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 换购商品加载结果回调，处理换购列表数据并刷新UI。
 *
 * @see GiftSelectClickListener
 */
public final class GiftLoadCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final GiftSelectClickListener host;
    final ExchangeGiftsRequest response;

    GiftLoadCallback(GiftSelectClickListener host, ExchangeGiftsRequest response) {
        this.host = host;
        this.response = response;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14836, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Activity已finish，则不再处理后续回调
        if (host.isActivityGone()) {
            return;
        }

        // A non-empty list always goes to labelAndShowGifts and returns early.
        final List<GiftEntity> entities = response.getGifts();
        if (!ListUtils.isEmpty(entities)) {
            host.labelAndShowGifts(entities);
            return;
        }
        // The listener may be absent, so the empty state is reported only when one is set. Without
        // a listener, an empty result changes nothing.
        if (host.listener != null) {
            host.listener.showEmpty();
        }
    }
}
