/*
 * Runnable posted by LoginH5ResponseCallback. When the cart request's response checks out, it
 * passes the product total to LoginH5Activity.sendCartCount.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginH5ResponseTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginH5ResponseCallback parent;

    LoginH5ResponseTask(LoginH5ResponseCallback loginH5ResponseCallback) {
        this.parent = loginH5ResponseCallback;
    }

    @Override
    public void run() {
        // The && order means the response is checked only when not redirected. A failed check
        // sends no count at all.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4832, new Class[0], Void.TYPE).isSupported && this.parent.request.checkResponse()) {
            LoginH5Activity.sendCartCount(this.parent.activity, this.parent.request.getProductTotal());
        }
    }
}
