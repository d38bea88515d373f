/*
 * Result callback that refreshes the pay-center activity only when the reported result object is
 * the integer -1.
 */
package com.dangdang.buy2.paycenter.v;

import androidx.annotation.Nullable;

import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * # 回调结果为 -1 时刷新页面
 */
public final class FailureCallback implements ResultCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final NewDDPayCenterActivity activity;

    FailureCallback(NewDDPayCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(@Nullable Object paramObject, int paramInt) {
        if (PatchProxy.proxy(new Object[]{(Integer) paramObject, paramInt}, this, patchRedirect, false, 20697, new Class[]{Integer.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The object is cast and unboxed, so it must be a non-null Integer; for example 0 or 200
        // leave the page as it is, while -1 calls refresh.
        if (((Integer) paramObject).intValue() == -1) {
            this.activity.refresh();
        }
    }
}
