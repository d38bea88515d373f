/*
 * Copies the tab and banner lists parsed by a FloorDetailRequest into the view model's tab1Items
 * and bannerItems, with no check of the selected tab. Either value may be null when the reply
 * lacked that array.
 */
package com.dangdang.buy2.game;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabBannerCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GameViewModel viewModel;
    final FloorDetailRequest tabRequest;

    TabBannerCallback(GameViewModel viewModel, FloorDetailRequest tabRequest) {
        this.viewModel = viewModel;
        this.tabRequest = tabRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //tab
        viewModel.tab1Items.setValue(tabRequest.getTabs());
        //banner
        viewModel.bannerItems.setValue(tabRequest.getBanners());
    }
}
