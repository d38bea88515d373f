/*
 * Handles a tab switch on the order list by building an OrderCards request from the fragment's
 * token, tenant, room and sender. It then fires the request asynchronously, and
 * OrderResponseCallback receives the result and updates the fragment.
 */
package com.dangdang.buy2.im.ui.mine.list;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.mine.base.TabCallback;
import com.dangdang.buy2.im.ui.mine.card.OrderCards;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 订单列表
 */
public final class MineOrderLoadListener implements TabCallback<MessageItem<DDMessage>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MineOrderListFragment fragment;

    MineOrderLoadListener(MineOrderListFragment owner) {
        fragment = owner;
    }

    @Override
    public final void onTabChanged(int oldState, int newState) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(oldState), Integer.valueOf(newState)}, this, changeQuickRedirect, false, 12879, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        OrderCards cards = new OrderCards(this.fragment.getContext(), this.fragment.tokenId, this.fragment.tenantId);
        // The fragment's listState wraps the parsed orders as list items, the same factory the
        // history loader uses.
        cards.setWrapperFactory(this.fragment.listState);
        cards.setTimestamp(this.fragment.roomId);
        cards.setSender(this.fragment.messageSender);
        // Loading is turned on here, and OrderResponseCallback calls stopLoading when the request
        // completes, whatever the outcome.
        cards.setShowLoading(true);
        cards.asyncJsonRequest(new OrderResponseCallback(this, cards));
    }

    @Override
    public final boolean isTabReady() {
        return false;
    }
}
