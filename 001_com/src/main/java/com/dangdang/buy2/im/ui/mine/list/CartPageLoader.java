/*
 * Builds and sends the cart tab's CartProductCards request from fields of the owning
 * MineCartListFragment whenever onTabChanged runs, and routes the reply to CartRequestCallback.
 */
package com.dangdang.buy2.im.ui.mine.list;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.mine.base.TabCallback;
import com.dangdang.buy2.im.ui.mine.card.CartProductCards;

public final class CartPageLoader implements TabCallback<MessageItem<DDMessage>> {
    final MineCartListFragment fragment;

    CartPageLoader(MineCartListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isTabReady() {
        // Fixed at false, whereas CollectPageLoader returns true.
        return false;
    }

    @Override
    public final void onTabChanged(int oldPosition, int position) {
        CartProductCards request = new CartProductCards(fragment.getContext(), fragment.tokenId);
        request.setWrapperFactory(fragment.listState);
        request.setTimestamp(fragment.roomId);
        request.setSender(fragment.messageSender);
        request.setShowLoading(true);
        // The request object itself goes into the callback because the parsed cards are read from
        // it rather than from callback arguments; both tab positions are ignored.
        request.asyncJsonRequest(new CartRequestCallback(this, request));
    }
}
