/*
 * Opens the product page for one wish when its row is clicked. Each listener holds the adapter and
 * a row index, and the click resolves that index against the activity's wishes list to get the
 * product id. The NBS click trace is entered first and exited on every return path, including when
 * PatchProxy takes over the call.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WishDetailClickListener implements View.OnClickListener {

    final int position;

    final WishActivity.WishAdapter holder;

    WishDetailClickListener(WishActivity.WishAdapter holder, int position) {

        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5875, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The index is read at click time, so this opens whichever wish sits at that slot in
        // wishes when the click happens.
        UrlRouter.openPage(holder.activity, NormalActivity.generateProductAction(holder.activity.wishes.get(position).id));
        NBSActionInstrumentation.onClickEventExit();
    }


    public static ChangeQuickRedirect patchRedirect;
}
