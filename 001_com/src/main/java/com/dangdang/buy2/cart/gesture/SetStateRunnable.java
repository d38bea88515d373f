/*
 * A runnable that stores a behavior, a view and a target state, and when run calls settleToState
 * with them. Holding the three values lets that call be posted and carried out later.
 */
package com.dangdang.buy2.cart.gesture;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SetStateRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MultilayerNestSheetBehavior behavior;
    final View view;
    final int state;

    SetStateRunnable(MultilayerNestSheetBehavior behavior, View view, int state) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The view and state are the values captured at construction, not values read when the
        // runnable executes.
        behavior.settleToState(view, state);
    }
}
