package com.dangdang.buy2.widget;

import com.dangdang.buy2.ingots.welfarehouse.ActivityWelfareHouse;

/**
 * Pulling the welfare home's list down reloads the index of the ActivityWelfareHouse that shows it.
 */
final class WelfareRefreshListener implements DDListView.OnRefreshListener {
    final NewWelfareIndexView view;

    WelfareRefreshListener(NewWelfareIndexView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        ((ActivityWelfareHouse) view.context).refreshIndex();
    }
}
