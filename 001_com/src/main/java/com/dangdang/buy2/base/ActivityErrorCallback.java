package com.dangdang.buy2.base;

import android.content.Intent;

import com.dangdang.buy2.widget.lottie.StatusListener;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityErrorCallback implements StatusListener {

    final NormalActivity activity;

    ActivityErrorCallback(NormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReload() {
        // When a patch supports this method it replaces the whole reload.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6941, new Class[0], void.class).isSupported) {
            return;
        }
        activity.errorLayoutOnClick();
        Intent updateIntent = new Intent();
        updateIntent.setAction("dangdang.intent.apkUpdate.receiver");
        // Setting the package limits the broadcast to receivers inside this app.
        updateIntent.setPackage(activity.getPackageName());
        activity.sendBroadcast(updateIntent);
    }

    @Override
    public final void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6942, new Class[0], void.class).isSupported) {
            return;
        }
        PageNavigator.openPageByUrl(activity.mContext, "index://");
    }

    public static ChangeQuickRedirect patchRedirect;
}
