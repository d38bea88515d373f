/*
 * Result callback that refreshes the pay-center activity on every call, whatever result object and
 * code it receives. The failure callback beside it, by contrast, refreshes only on -1.
 */
package com.dangdang.buy2.paycenter.v;

import androidx.annotation.Nullable;

import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * # 数据刷新回调接口
 */
public final class RefreshCallback implements ResultCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final NewDDPayCenterActivity activity;

    RefreshCallback(NewDDPayCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(@Nullable Object paramObject, int paramInt) {
        if (PatchProxy.proxy(new Object[]{(Integer) paramObject, paramInt}, this, patchRedirect, false, 20698, new Class[]{Integer.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The arguments are not checked: every call that gets past the patch check triggers a
        // refresh.
        this.activity.refresh();
    }
}
