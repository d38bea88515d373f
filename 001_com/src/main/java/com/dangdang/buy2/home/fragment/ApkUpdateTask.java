/*
 * Lottie listener that, on reload, tells its home fragment the APK was updated and then sends an
 * app-internal broadcast about it.
 */
package com.dangdang.buy2.home.fragment;

import android.content.Intent;

import com.dangdang.buy2.widget.lottie.AbstractLottieListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ApkUpdateTask extends AbstractLottieListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseHomeFragment fragment;

    ApkUpdateTask(BaseHomeFragment baseHomeFragment) {
        this.fragment = baseHomeFragment;
    }

    @Override
    public final void onReload() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11718, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onReload();
        // The fragment is notified even when detached; only the broadcast below needs a context
        // and is skipped when getContext() returns null.
        this.fragment.onApkUpdated();
        if (this.fragment.getContext() != null) {
            Intent intent = new Intent();
            intent.setAction("dangdang.intent.apkUpdate.receiver");
            // Setting the package keeps delivery to receivers inside this app.
            intent.setPackage(this.fragment.getContext().getPackageName());
            this.fragment.getContext().sendBroadcast(intent);
        }
    }
}
