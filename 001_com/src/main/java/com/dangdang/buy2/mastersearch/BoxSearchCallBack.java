/*
 * Applies the reply of the boxsearch SearchWordRequest started by SearchPresenter2.selectItem. It
 * writes straight into the presenter's package-private fields and pushes the new list to its view.
 * A non-null response sets keywordInfo and the floor list from the request. Any other response
 * replaces the list with a single history floor loaded from the activity. Nothing changes if the
 * view is gone by then.
 */
package com.dangdang.buy2.mastersearch;

import com.dangdang.buy2.mastersearch.model.SearchHistory;
import com.dangdang.buy2.mastersearch.model.RecommendWord;
import com.dangdang.buy2.mastersearch.request.SearchWordRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class BoxSearchCallBack implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchPresenter2 presenter;
    final SearchWordRequest request;
    /**
     * Word passed to selectItem; when non-null it wins over the title word carried in the
     * response.
     */
    final RecommendWord fallbackKeywordInfo;

    BoxSearchCallBack(SearchPresenter2 presenter, SearchWordRequest request, RecommendWord fallbackKeywordInfo) {
        this.presenter = presenter;
        this.request = request;
        this.fallbackKeywordInfo = fallbackKeywordInfo;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20096, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.presenter.isViewGone()) {
            return;
        }

        // Closes the gate in selectItem, so later box-search requests are dropped until
        // searchWithType sets requestIdle back to true.
        this.presenter.requestIdle = false;

        if (this.request.checkoutResponseNoNull()) {
            if (this.fallbackKeywordInfo == null) {
                this.presenter.keywordInfo = this.request.getTitleRecWord();
            } else {
                this.presenter.keywordInfo = this.fallbackKeywordInfo;
            }
            this.presenter.suggestions = this.request.getFloors();
            this.presenter.view.setItems(this.presenter.suggestions);
        } else {
            SearchHistory historyWord = new SearchHistory();
            historyWord.loadHistory(this.presenter.view.getActivity());
            historyWord.title = "搜索历史";
            this.presenter.suggestions = new ArrayList<>();
            this.presenter.suggestions.add(historyWord);
            this.presenter.view.setItems(this.presenter.suggestions);
        }
    }
}
