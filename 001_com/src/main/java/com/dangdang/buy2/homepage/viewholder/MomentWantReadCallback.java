/*
 * Reads the result from the SetWantReadRequest it was built with and updates the holder's
 * floorData and wantReadButton, then shows the request's message.
 */
package com.dangdang.buy2.homepage.viewholder;

import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.business.util.AnimationHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the reply to a SetWantReadRequest. The holder's want-read state is flipped only when the
 * request succeeds.
 */
public final class MomentWantReadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final SetWantReadRequest data;
    final HomePageMomentWantReadVH holder;

    MomentWantReadCallback(HomePageMomentWantReadVH bindingData, SetWantReadRequest data2) {
        holder = bindingData;
        data = data2;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15055, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A holder with no context is left alone, and no toast is shown.
        if (holder.context == null) {
            return;
        }
        if (data.getErrorCode() == 0) {
            // The flag is flipped first, so fadeView gets the negated new value: false becomes
            // true and fadeView receives false.
            holder.floorData.setWantRead(!holder.floorData.isWantRead());
            AnimationHelper.fadeView(holder.wantReadButton, !holder.floorData.isWantRead());
        }
        // The request's error message is shown after success and failure alike.
        ToastManager.with(holder.context).show(data.getErrorMsg());
    }
}
