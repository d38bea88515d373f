/*
 * Handles completion of the cart request: it flags the fragment as loaded, then fills the list
 * with the parsed cards or shows the empty state.
 */
package com.dangdang.buy2.im.ui.mine.list;

import com.dangdang.buy2.im.ui.mine.card.CartProductCards;
import com.dangdang.request.ApiRequest;

public final class CartRequestCallback implements ApiRequest.RequestCallback2 {
    final CartPageLoader loader;
    final CartProductCards request;

    CartRequestCallback(CartPageLoader loader, CartProductCards request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // Runs before the UI check, so the flag is set even when the reply is then discarded.
        MineCartListFragment.markLoaded(loader.fragment);
        if (!loader.fragment.isUiReady()) return;
        if (request.checkResponse()) {
            loader.fragment.setListData(request.cards);
        } else {
            loader.fragment.showEmptyState();
        }
    }
}
