/*
 * Reacts to the search key widget on the product list screen when a key is removed, all keys are
 * cleared or a new keyword is submitted. Each callback stops early if a patch handles it or the
 * activity reports its page closed. Otherwise it sends a SearchParams request to the presenter's
 * PopupCallback action through onHelperReady. Removal and clearing log event 7604 before routing.
 */
package com.dangdang.buy2.legendfunny.main;

import com.dangdang.buy2.legendfunny.contracts.PopupCallback;
import com.dangdang.buy2.legendfunny.helper.SearchParams;
import com.dangdang.buy2.legendfunny.widget.LegendSearchKeyWidget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchKeyHandler implements LegendSearchKeyWidget.SearchKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with the activity so each callback can check isPageClosed and reach its presenter.
     */
    final FunnyLegendProductListActivity activity;

    SearchKeyHandler(FunnyLegendProductListActivity funnyLegendProductListActivity) {
        this.activity = funnyLegendProductListActivity;
    }

    @Override // com.dangdang.buy2.legendfunny.widget.LegendSearchKeyWidget.SearchKeyListener
    public final void onKeyRemoved(String keyword, int i) {
        if (PatchProxy.proxy(new Object[]{keyword, i}, this, changeQuickRedirect, false, 14556, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported || this.activity.isPageClosed()) {
            return;
        }
        this.activity.presenter.trackEventById(7604);
        if (!this.activity.presenter.getModel().isSearch()) {
            if (i != 0) {
                ((PopupCallback) this.activity.presenter.findAction(PopupCallback.class)).onHelperReady(SearchParams.withUrl("category://cid=" + this.activity.presenter.getModel().getCategoryId() + "&category_name=" + this.activity.presenter.getModel().getCategoryName()));
                return;
            }
            ((PopupCallback) this.activity.presenter.findAction(PopupCallback.class)).onHelperReady(SearchParams.withUrl("search://" + ("keyword=" + keyword)));
            return;
        }
        ((PopupCallback) this.activity.presenter.findAction(PopupCallback.class)).onHelperReady(SearchParams.withUrl("search://" + ("keyword=" + keyword)));
    }

    @Override // com.dangdang.buy2.legendfunny.widget.LegendSearchKeyWidget.SearchKeyListener
    public final void onClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14557, new Class[0], Void.TYPE).isSupported || this.activity.isPageClosed()) {
            return;
        }
        // The event is logged only after the closed-page check, so nothing is recorded for a
        // closed page.
        this.activity.presenter.trackEventById(7604);
        ((PopupCallback) this.activity.presenter.findAction(PopupCallback.class)).onHelperReady(SearchParams.newInstance().setPageNo(4));
    }

    @Override // com.dangdang.buy2.legendfunny.widget.LegendSearchKeyWidget.SearchKeyListener
    public final void onSearch(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 14558, new Class[]{String.class}, Void.TYPE).isSupported || this.activity.isPageClosed()) {
            return;
        }
        ((PopupCallback) this.activity.presenter.findAction(PopupCallback.class)).onHelperReady(SearchParams.newInstance().putParam("KEY_SEARCH_KEY", keyword).setPageNo(4));
    }
}
