/*
 * Clears the store search keyword when clicked. It shows and empties the search box and hides the
 * layout that displays the current keyword. After a short delay it scrolls the activity back to
 * the top through StoreSearchClearTask.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreSearchClearClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityStoreSearch activity;

    StoreSearchClearClickListener(ActivityStoreSearch activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2149, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.searchEditText.setVisibility(View.VISIBLE);
        activity.searchEditText.setText("");

        // backToTop runs 200 ms later through the edit text's message queue, not inside this
        // click.
        activity.searchEditText.postDelayed(new StoreSearchClearTask(this), 200);
        activity.searchKeyLayout.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
