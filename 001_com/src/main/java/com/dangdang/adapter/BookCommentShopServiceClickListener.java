/*
 * Hides the soft keyboard of the activity owned by the shop-service adapter whenever the bound
 * view is clicked, with the work wrapped between instrumentation enter and exit calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookCommentShopServiceClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;

    /**
     * Set once by the constructor; only its activity is used, read again on each click.
     */
    final BookCommentShopServiceAdapter adapter;

    BookCommentShopServiceClickListener(BookCommentShopServiceAdapter bookCommentShopServiceAdapter) {
        this.adapter = bookCommentShopServiceAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy reports the call as supported, it has handled the click, so the
        // method returns early but still closes the instrumentation bracket opened above.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 144, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        KeyboardUtils.hideKeyboardForActivity(this.adapter.getActivity());
        NBSActionInstrumentation.onClickEventExit();
    }
}
