/*
 * Applies a successful card like to the local data. When the action request's error code is 0, the
 * card gets its badge, its like count goes up by one, and the item listener is told to redraw the
 * stored position.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.buy2.homepage.floor.FloorCard;
import com.dangdang.buy2.homepage.mypage.ActionRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CardLikeCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final FloorCard item;
    final int position;
    final ActionRequest request;
    final CommunityClickHandler clickHandler;

    CardLikeCallback(CommunityClickHandler clickHandler, ActionRequest request, FloorCard item, int position) {
        this.clickHandler = clickHandler;
        this.request = request;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12247, new Class[0], Void.TYPE).isSupported || this.clickHandler.isDetached()) {
            return;
        }
        // Any non-zero error code leaves the card and the list unchanged.
        if (this.request.getErrorCode() == 0) {
            this.item.setCardBadge(true);
            StringBuilder sb = new StringBuilder();
            // The like count is kept as a string, so it is parsed, incremented and written back;
            // for example, "12" becomes "13". Text that is not a number makes parseInt throw
            // NumberFormatException.
            sb.append(Integer.parseInt(this.item.getCardLikeCount()) + 1);
            this.item.setCardLikeCount(sb.toString());
            this.clickHandler.itemListener.onItemChanged(this.position);
        }
    }
}
