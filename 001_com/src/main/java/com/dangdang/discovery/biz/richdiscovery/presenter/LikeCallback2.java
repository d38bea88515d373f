/*
 * Handles the reply to the useful-mark request sent by CommentController.praiseComment. On success
 * it raises the displayed useful count by one; otherwise it shows the server's tip or error
 * message as a toast.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.floors.FloorExtra;
import com.dangdang.helper.DDApplication;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LikeCallback2 implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CommentController owner;
    final WhetherUsefulRequest request;

    LikeCallback2(CommentController controller, WhetherUsefulRequest whetherUsefulRequest) {
        owner = controller;
        this.request = whetherUsefulRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            if (request.isSuccess()) {
                // With no view or no page info, a successful reply changes nothing on screen.
                if (owner.view != null && this.owner.getPageInfo() != null) {
                    FloorExtra pageInfo = this.owner.getPageInfo();
                    // The footer title is parsed as the current count, so "12" becomes "13"; an
                    // empty title sends an empty count instead, still flagged true.
                    if (!TextUtils.isEmpty(pageInfo.title)) {
                        owner.view.updateUsefulCount(String.valueOf(Integer.parseInt(pageInfo.title) + 1), true);
                        return;
                    }
                    this.owner.view.updateUsefulCount("", true);
                    return;
                }
            } else if (request.isRateLimited()) {
                ToastManager.getInstance(DDApplication.getInstance()).showText(request.tips);
                return;
            } else {
                ToastManager.getInstance(DDApplication.getInstance()).showText(request.tips);
                return;
            }
        } else {
            // A response that fails checkResponse shows the request's error message rather than
            // its tips.
            ToastManager.getInstance(DDApplication.getInstance()).showText(request.getErrorMsg());
        }
    }
}
