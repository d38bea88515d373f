/*
 * Shows the viewer activity's network tip dialog the first time a connectivity broadcast arrives
 * while the network type is not WIFI. It then sets that activity's nonWifiPrompted flag, so later
 * broadcasts do nothing. The activity registers and unregisters this receiver and owns the flag.
 */
package com.dangdang.live.viewer.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetworkStateReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    NetworkStateReceiver(ViewerDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A supported Robust patch result replaces the whole body.
        if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 31034, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            // 非WIFI环境只提示一次
            if (!NetworkUtils.getNetworkType(context).equals("WIFI") && !activity.nonWifiPrompted) {
                activity.showNetworkTipDialog("检测到当前非WIFI环境，是否继续？");
                activity.nonWifiPrompted = true;
            }

        }
    }
}
