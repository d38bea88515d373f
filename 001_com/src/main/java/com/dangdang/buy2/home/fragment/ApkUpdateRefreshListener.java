/*
 * Refresh listener for the home error view. A refresh click runs the base refresh, asks the host
 * fragment to reload, then sends the in-app APK update broadcast.
 */
package com.dangdang.buy2.home.fragment;

import android.content.Intent;

import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 覆写刷新点击事件
 *
 */
public final class ApkUpdateRefreshListener extends LottieRefreshListener {

    public static ChangeQuickRedirect quickRedirect;
    final BaseHomeFragment host;

    ApkUpdateRefreshListener(BaseHomeFragment host) {
        this.host = host;
    }

    @Override
    public final void onRefresh() {

        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13925,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onRefresh();
        host.reload();

        //发送APK更新广播
        if (host.getContext() != null) {
            Intent intent = new Intent();
            intent.setAction("dangdang.intent.apkUpdate.receiver");
            // setPackage limits delivery to receivers in this app's own package. The broadcast is
            // skipped when the host has no context, meaning it is not attached.
            intent.setPackage(host.getContext().getPackageName());
            host.getContext().sendBroadcast(intent);
        }
    }
}
