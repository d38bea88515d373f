/*
 * Applies a ProductListRequest reply to the view model while the tab it was issued for is still
 * selected. callBack publishes the tabs and products, then increases one label's count. That label
 * is the one given at construction, or else the reply's selected label, which is also pushed to
 * actionItems.
 */
package com.dangdang.buy2.game;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelectionCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GameViewModel viewModel;
    final GameTab tab;
    final ProductListRequest tabRequest;
    final TabLabel selectedTab;

    SelectionCallback(GameViewModel viewModel, GameTab tab, ProductListRequest tabRequest, TabLabel selectedTab) {
        this.viewModel = viewModel;
        this.tab = tab;
        this.tabRequest = tabRequest;
        this.selectedTab = selectedTab;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //判断当前选择的tab1是否为当前回调的tab
        if (viewModel.selectedType.getValue() != null && tab != null && viewModel.selectedType.getValue() == tab.index) {
            viewModel.productItems.setValue(tabRequest.getTabs());
            viewModel.drawItems.setValue(tabRequest.getItems());
            //未传入标签时取接口返回的选中标签，count+1
            if (selectedTab == null) {
                TabLabel found = tabRequest.getSelectedTab();
                if (found != null) {
                    found.count += 1;
                    viewModel.actionItems.setValue(found);
                }
            } else {
                selectedTab.count += 1;
            }
        }
    }
}
