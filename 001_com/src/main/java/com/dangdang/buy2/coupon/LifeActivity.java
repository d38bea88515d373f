/*
 * Activity base that marks itself destroyed before running the parent teardown.
 */
package com.dangdang.buy2.coupon;

import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LifeActivity extends NormalActivity {

    public static ChangeQuickRedirect redirect;
    /**
     * Set to true in onDestroy, but not when the patch proxy takes over that call.
     */
    private boolean destroyed = false;

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 9925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.destroyed = true;
        super.onDestroy();
    }
}
