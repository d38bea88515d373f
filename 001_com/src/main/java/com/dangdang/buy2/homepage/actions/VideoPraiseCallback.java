/*
 * Applies a successful video praise to the local data. When the action request's error code is 0,
 * the video floor is marked praised, its praise count goes up by one, and the item listener
 * redraws the stored position.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.buy2.homepage.floor.FloorVideo;
import com.dangdang.buy2.homepage.mypage.ActionRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoPraiseCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final FloorVideo item;
    final int position;
    final ActionRequest request;
    final CommunityClickHandler clickHandler;

    VideoPraiseCallback(CommunityClickHandler clickHandler, ActionRequest request, FloorVideo item, int position) {
        this.clickHandler = clickHandler;
        this.request = request;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12246, new Class[0], Void.TYPE).isSupported || this.clickHandler.isDetached()) {
            return;
        }
        // Only error code 0 counts as success. Any other code leaves the floor unchanged and sends
        // no redraw.
        if (this.request.getErrorCode() == 0) {
            this.item.markPraised();
            StringBuilder sb = new StringBuilder();
            // The praise count is text, so it is parsed, incremented and written back; for
            // example, "99" becomes "100". Text that is not a number makes parseInt throw
            // NumberFormatException.
            sb.append(Integer.parseInt(this.item.getPraiseCount()) + 1);
            this.item.setPraiseCount(sb.toString());
            this.clickHandler.itemListener.onItemChanged(this.position);
        }
    }
}
