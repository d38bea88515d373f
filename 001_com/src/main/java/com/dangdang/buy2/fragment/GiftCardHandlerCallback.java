/*
 * Turns a request's completion into message 273 posted to the given handler, so the follow-up work
 * runs in that handler's message handling rather than in this callback.
 */
package com.dangdang.buy2.fragment;

import android.os.Handler;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardHandlerCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final BaseGiftCardFragment fragment;
    final Handler handler;

    GiftCardHandlerCallback(BaseGiftCardFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this,
                patchRedirect, false, 10345,
                new Class[0], Void.TYPE).isSupported) return;
        // Unlike the sibling callback that posts 274, this one sends 273, so the handler can tell
        // the two requests apart.
        handler.sendEmptyMessage(273);
    }
}
