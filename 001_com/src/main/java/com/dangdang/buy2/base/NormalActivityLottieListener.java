package com.dangdang.buy2.base;

import android.content.Intent;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NormalActivityLottieListener implements com.dangdang.buy2.widget.lottie.ListActionListener  {
    public static ChangeQuickRedirect quickRedirect;
    final NormalActivity activity;

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The error-layout handling runs before the broadcast, matching the order used by
        // NormalActivityRetryClickListener.
        this.activity.errorLayoutOnClick();
        Intent localIntent = new Intent();
        localIntent.setAction("dangdang.intent.apkUpdate.receiver");
        // setPackage limits the broadcast to receivers in this app's package.
        localIntent.setPackage(this.activity.getPackageName());
        this.activity.sendBroadcast(localIntent);
    }

    @Override
    public final void onAction() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Routes with the activity's mContext field.
        UrlRouter.open(this.activity.mContext,"index://");
    }

    NormalActivityLottieListener(NormalActivity activity) {
        super();
        this.activity = activity;
    }
}
