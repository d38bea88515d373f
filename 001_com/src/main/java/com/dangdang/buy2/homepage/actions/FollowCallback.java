/*
 * Handles the server's answer to marking a score floor useful. Error code 0 marks the item
 * selected and raises its like count by one; any other code toasts the server's tips when there
 * are any, and in both cases the row at position is redrawn through the handler's itemListener.
 */
package com.dangdang.buy2.homepage.actions;

import android.text.TextUtils;

import com.dangdang.buy2.homepage.floor.FloorScore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final WhetherUsefulRequest request;
    final CommunityClickHandler clickHandler;
    final FloorScore item;
    final int position;

    FollowCallback(CommunityClickHandler clickHandler, WhetherUsefulRequest request, FloorScore floorScore, int position) {
        this.clickHandler = clickHandler;
        this.request = request;
        this.item = floorScore;
        this.position = position;
    }


    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12242, new Class[0], void.class).isSupported) {
            return;
        }
        if (clickHandler.isDetached()) {
            return;
        }
        try {
            if (request.checkResponse()) {
                if (request.code == 0) {
                    item.setSelected(true);
                    // The count is stored as text, so "12" becomes "13"; a non-numeric count makes
                    // parseInt throw after setSelected has run, so the item stays selected, the
                    // count and the refresh are skipped, and the error is only printed.
                    item.setLikeCount("" + (Integer.parseInt(item.getLikeCount()) + 1));
                } else {
                    if (!TextUtils.isEmpty(request.tips)) {
                        ToastManager.getInstance(clickHandler.context).showText(request.tips);
                    }
                }
                clickHandler.itemListener.refreshItem(position);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
