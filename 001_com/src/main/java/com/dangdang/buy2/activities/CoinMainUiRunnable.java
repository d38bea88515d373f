/*
 * Posted by CoinMainResponseCallback through runOnUiThread; when it runs, it sends the callback's
 * activity on to goToPay, unless a patch handles the call first.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinMainUiRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final CoinMainResponseCallback outer;

    CoinMainUiRunnable(CoinMainResponseCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3740, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CoinMainActivity.goToPay(this.outer.activity);
    }
}
