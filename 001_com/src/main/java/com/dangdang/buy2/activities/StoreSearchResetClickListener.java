/*
 * Resets the store search box on click, following the clear listener's steps but emptying the text
 * before making the box visible. It then hides the keyword layout and posts StoreSearchResetTask
 * to scroll back to the top.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreSearchResetClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityStoreSearch activity;

    StoreSearchResetClickListener(final ActivityStoreSearch activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2153, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.searchEditText.setText("");
        activity.searchEditText.setVisibility(View.VISIBLE);

        // The task runs 200 ms later through the edit text's queue and reaches the activity
        // through this listener's field.
        activity.searchEditText.postDelayed(new StoreSearchResetTask(this), 200);
        activity.searchKeyLayout.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
