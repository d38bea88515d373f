package com.dangdang.buy2.fragment;

import com.dangdang.core.util.ToastUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ApiResponse2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardLoadCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;
    final ApiResponse2 result;

    ECardLoadCallback(ECardFragment f, ApiResponse2 response) {
        this.fragment = f;
        this.result = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing runs once the host activity is finishing; getActivity() is assumed non-null
        // here.
        if (this.fragment.getActivity().isFinishing()) {
            return;
        }
        // On success the cart is refreshed through the fragment's handler; on failure a generic
        // retry toast shows.
        if (this.result.checkResponseAndShowMsg(this.fragment.mContext)) {
            this.fragment.refreshCart(this.fragment.handler);
        } else {
            ToastUtils.with(this.fragment.mContext)
                    .show("请稍后再试");
        }
    }
}
