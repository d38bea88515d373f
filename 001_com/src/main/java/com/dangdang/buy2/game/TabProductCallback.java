/*
 * Publishes a CutPriceRequest reply as the draw list, guarded by the same selected-tab check as
 * the other tab callbacks.
 */
package com.dangdang.buy2.game;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabProductCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GameViewModel viewModel;
    final GameTab tab;
    final CutPriceRequest productSource;

    TabProductCallback(GameViewModel viewModel, GameTab tab, CutPriceRequest productSource) {
        this.viewModel = viewModel;
        this.tab = tab;
        this.productSource = productSource;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The check runs when the reply arrives, not when the request was sent, so switching tabs
        // in between discards the result.
        if (viewModel.selectedType.getValue() != null && tab != null && viewModel.selectedType.getValue() == tab.index) {
            viewModel.drawItems.setValue(productSource.getItems());
        }
    }
}
