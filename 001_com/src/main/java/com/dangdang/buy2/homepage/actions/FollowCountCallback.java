/*
 * Applies a successful praise on an interaction floor to the local data. When the action request's
 * error code is 0, the item is marked praised, its praise count goes up by one, and the item
 * listener redraws the stored position.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.buy2.homepage.floor.FloorInteraction;
import com.dangdang.buy2.homepage.mypage.ActionRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowCountCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final FloorInteraction item;
    final int position;
    final ActionRequest request;
    final CommunityClickHandler clickHandler;

    FollowCountCallback(CommunityClickHandler clickHandler, ActionRequest request, FloorInteraction item, int position) {
        this.clickHandler = clickHandler;
        this.request = request;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void callBack() {
        // Nothing is updated when a Robust patch has handled the call or the click handler is
        // detached.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12245, new Class[0], Void.TYPE).isSupported || this.clickHandler.isDetached()) {
            return;
        }
        if (this.request.getErrorCode() == 0) {
            this.item.setPraised(true);
            StringBuilder sb = new StringBuilder();
            // The praise count is a numeric string; for example, "7" is parsed to 7 and stored
            // back as "8". Non-numeric text would throw NumberFormatException before the item
            // listener is notified.
            sb.append(Integer.parseInt(this.item.getPraiseCount()) + 1);
            this.item.setPraiseCount(sb.toString());
            this.clickHandler.itemListener.onItemChanged(this.position);
        }
    }
}
