/*
 * Sends the items of a YifenRequest reply to the view model's drawItems, but only while the tab
 * given at construction is still the selected one.
 */
package com.dangdang.buy2.game;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GameViewModel viewModel;
    final GameTab tab;
    final YifenRequest listSource;

    TabListCallback(GameViewModel viewModel, GameTab tab, YifenRequest listSource) {
        this.viewModel = viewModel;
        this.tab = tab;
        this.listSource = listSource;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null selection or a null tab also skips the update, so a callback built without a tab
        // never publishes anything.
        if (viewModel.selectedType.getValue() != null && tab != null && viewModel.selectedType.getValue() == tab.index) {
            viewModel.drawItems.setValue(listSource.getItems());
        }
    }
}
