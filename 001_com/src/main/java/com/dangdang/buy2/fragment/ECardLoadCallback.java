/*
 * Request callback that, while the fragment's activity is alive, checks the stored request's
 * response and either refreshes the cart through the fragment's handler or shows a retry toast.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardLoadCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;
    final ApiRequest result;

    ECardLoadCallback(ECardFragment f, ApiRequest response) {
        this.fragment = f;
        this.result = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing runs once the host activity is gone or finishing.
        if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
            return;
        }
        // On a failed check, the generic toast is shown after whatever checkResponseAndShowMsg
        // itself displays.
        if (this.result.checkResponseAndShowMsg(this.fragment.mContext)) {
            this.fragment.refreshCart(this.fragment.handler);
        } else {
            ToastManager.with(this.fragment.mContext)
                    .show("请稍后再试");
        }
    }
}
