/*
 * Applies the SharkPrizeRequest result to ActivitySharkItOff. It shows either the prize or the
 * failure view once loading has ended.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkPrizeRunnable implements Runnable {
    SharkPrizeRunnable(SharkPrizeCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3213, new Class[0], Void.TYPE).isSupported)
            return;
        int errorCode = this.parent.response.getErrorCode();
        // Loading is hidden before the outcome is checked, so it is removed on success and on
        // failure alike.
        ActivitySharkItOff.hideSharkLoading(this.parent.sharkItOff);
        this.parent.sharkItOff.sharkPrizeData = this.parent.response.getResult();
        // Only a zero error code with a non-null result shows the prize. The stored sharkPrizeData
        // is overwritten either way.
        if (errorCode == 0 && this.parent.sharkItOff.sharkPrizeData != null) {
            ActivitySharkItOff.showSharkPrize(this.parent.sharkItOff, this.parent.sharkItOff.sharkPrizeData);
        } else {
            ActivitySharkItOff.showSharkFailure(this.parent.sharkItOff);
        }

    }

    final SharkPrizeCallback parent;
    public static ChangeQuickRedirect patchRedirect;
}
