/*
 * Request callback that posts message 275 to the fragment's handler, leaving the handling of the
 * response to that handler.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardReloadCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardReloadCallback(ECardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.fragment.handler.sendEmptyMessage(275);
    }
}
