/*
 * Handles the reply of an action request made from CouponPoolListFragment. A reply that passes
 * checkResponse reloads the list through loadData(false). After that, any non-empty message in the
 * reply is shown as a toast, whether the action passed or failed.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.request.ActionResponse;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.Request.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListErrorCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final ActionResponse response;
    final CouponPoolListFragment fragment;

    ListErrorCallback(CouponPoolListFragment fragment, ActionResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A detached fragment, or one whose activity is finishing, is left alone, so a late reply
        // neither reloads the list nor shows a toast.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (response.checkResponse()) {
            fragment.loadData(false);
        }
        // The message is checked on its own, so a passed action can both reload and toast, and a
        // failed one with an empty message does nothing visible.
        String message = response.getMessage();
        if (!StringUtils.isEmpty(message)) {
            ToastManager.show(message);
        }
    }
}
