/*
 * Builds and sends the favorites tab's FavoriteCards request from fields of the owning
 * MineCollectListFragment whenever onTabChanged runs, and routes the reply to
 * CollectRequestCallback.
 */
package com.dangdang.buy2.im.ui.mine.list;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.mine.base.TabCallback;
import com.dangdang.buy2.im.ui.mine.card.FavoriteCards;

public final class CollectPageLoader implements TabCallback<MessageItem<DDMessage>> {
    final MineCollectListFragment fragment;

    CollectPageLoader(MineCollectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isTabReady() {
        // Fixed at true, unlike CartPageLoader's false.
        return true;
    }

    @Override
    public final void onTabChanged(int oldPosition, int position) {
        // Besides the token, this request also takes the fragment's tenantId and deviceId;
        // deviceId is filled in onCreate rather than from the arguments.
        FavoriteCards request = new FavoriteCards(fragment.getContext(), fragment.tokenId, fragment.tenantId, fragment.deviceId);
        request.setWrapperFactory(fragment.listState);
        request.setTimestamp(fragment.roomId);
        request.setSender(fragment.messageSender);
        request.setShowLoading(true);
        request.asyncJsonRequest(new CollectRequestCallback(this, request));
    }
}
