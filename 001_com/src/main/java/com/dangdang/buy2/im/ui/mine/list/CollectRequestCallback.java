/*
 * Handles completion of the favorites request by marking the fragment loaded and then, if its UI
 * is ready, showing the cards or the empty state.
 */
package com.dangdang.buy2.im.ui.mine.list;

import com.dangdang.buy2.im.ui.mine.card.FavoriteCards;
import com.dangdang.request.ApiRequest;

public final class CollectRequestCallback implements ApiRequest.RequestCallback2 {
    final CollectPageLoader loader;
    final FavoriteCards request;

    CollectRequestCallback(CollectPageLoader loader, FavoriteCards request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void callBack() {
        MineCollectListFragment.markLoaded(loader.fragment);

        if (!loader.fragment.isUiReady()) return;

        if (request.checkResponse()) {
            // Unlike the cart callback, this also passes request.lastPage along with the cards.
            loader.fragment.setListDataAndMore(request.cards, request.lastPage);
        } else {
            loader.fragment.showEmptyState();
        }
    }
}
