/*
 * Runnable that refreshes the detail activity's buttons through the PublishBookDetailActivity$3
 * instance passed to it; run skips the refresh when PatchProxy reports that a patch supports this
 * call.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishBookDetailRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity$3 host;

    PublishBookDetailRunnable(PublishBookDetailActivity$3 host2) {
        this.host = host2;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4939, new Class[0], Void.TYPE).isSupported) {
            this.host.activity.refreshButtons();
        }
    }
}
