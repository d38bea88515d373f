/*
 * Broadcast receiver bound to one presenter, reading its liveInfo and view on each broadcast to
 * decide whether to show a mobile-data warning.
 */
package com.dangdang.live.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Warns about mobile data usage when the network changes away from WIFI while the status is 1.
public class DDPlayLivePresenter$1 extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDPlayLivePresenter presenter;

    DDPlayLivePresenter$1(DDPlayLivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Conditions run left to right: the proxy check first, then an exact match against "WIFI",
        // so any other network type string passes, and last the live status.
        if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 35584, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported && !NetworkUtils.getNetworkType(context).equals("WIFI") && this.presenter.liveInfo.getStatus() == 1) {
            ToastManager.getInstance(this.presenter.view.getContext()).showToast("您当前处于移动网络，请注意流量消耗～");
        }
    }
}
