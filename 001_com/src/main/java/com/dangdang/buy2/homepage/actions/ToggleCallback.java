/*
 * Applies a want-read toggle once the server answers: error code 0 flips the card's selected flag
 * and redraws its row, and the server's message is toasted in every case.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.buy2.homepage.floor.FloorCard;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToggleCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final SetWantReadRequest request;
    final CommunityClickHandler clickHandler;
    final FloorCard item;
    final int position;

    ToggleCallback(CommunityClickHandler clickHandler, SetWantReadRequest request, FloorCard op, int position) {
        this.clickHandler = clickHandler;
        this.request = request;
        this.item = op;
        this.position = position;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12243, new Class[0], void.class).isSupported) {
            return;
        }
        if (clickHandler.isDetached()) {
            return;
        }
        // The local flip mirrors onClickBtnShare, which asked for the opposite of the current
        // state; any non-zero code leaves the card as it was.
        if (request.getErrorCode() == 0) {
            item.setCardSelected(!item.isCardSelected());
            clickHandler.itemListener.refreshItem(position);
        }
        ToastManager.getInstance(clickHandler.context).showText(request.getErrorMsg());

    }
}
