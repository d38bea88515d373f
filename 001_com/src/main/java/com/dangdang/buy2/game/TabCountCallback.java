/*
 * Publishes a FreeTryActivityRequest reply as the draw list while its tab is still selected, then
 * increments that tab's count.
 */
package com.dangdang.buy2.game;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabCountCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GameViewModel viewModel;
    final GameTab tab;
    final FreeTryActivityRequest activityRequest;

    TabCountCallback(GameViewModel viewModel, GameTab tab, FreeTryActivityRequest activityRequest) {
        this.viewModel = viewModel;
        this.tab = tab;
        this.activityRequest = activityRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Comparing with tab.index drops replies for a tab the user has left, and the count is
        // bumped only for replies that pass.
        if (viewModel.selectedType.getValue() != null && tab != null && viewModel.selectedType.getValue() == tab.index) {
            viewModel.drawItems.setValue(activityRequest.getItems());
            tab.count++;
        }
    }
}
