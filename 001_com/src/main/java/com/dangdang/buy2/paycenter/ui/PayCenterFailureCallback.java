/*
 * Closes the pay center screen when a result callback delivers -1 and ignores any other or null
 * result. The second argument plays no part in the decision.
 */
package com.dangdang.buy2.paycenter.ui;

import androidx.annotation.Nullable;

import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描    述：支付中心关闭
 */
public final class PayCenterFailureCallback implements ResultCallback2<Integer> {
    public static ChangeQuickRedirect patchRedirect;
    final NewDDPayCenterActivity activity;

    PayCenterFailureCallback(NewDDPayCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(@Nullable Integer result, int what) {
        if (PatchProxy.proxy(new Object[]{result, Integer.valueOf(what)}, this, patchRedirect, false, 17392, new Class[]{Integer.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Null is checked first because comparing a null Integer with -1 would unbox it and throw.
        // A result of 1, for example, leaves the screen open.
        if (result != null && result == -1) {
            activity.closeView();
        }
    }
}
