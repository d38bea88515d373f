/*
 * Shows the delivery address from CoinOrderActivity's addressRequest in a message dialog. It runs
 * on the UI thread after CoinOrderAddressCallback has checked the response.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinOrderAddressRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final CoinOrderAddressCallback outer;

    CoinOrderAddressRunnable(CoinOrderAddressCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3766, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The builders join into one string of three labelled parts, separated by blank lines:
        // receiver name, receiver mobile and the formatAddress text. getAddress is called three
        // times, so it must return a non-null address.
        this.outer.activity.showMessageDialog(new StringBuilder("姓名：").append(this.outer.activity.addressRequest.getAddress().getReceiver_name()).append("\n\n") + new StringBuilder("电话：").append(this.outer.activity.addressRequest.getAddress().getReceiver_mobile()).append("\n\n" + new StringBuilder("地址：").append(this.outer.activity.formatAddress(this.outer.activity.addressRequest.getAddress())).toString()).toString());
    }
}
