/*
 * Click handler that hides the keyboard and then shows SearchActivity's title categories anchored
 * on the clicked view.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SearchResetClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final SearchActivity activity;

    SearchResetClickListener(SearchActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A hot patch that handles the click skips both the keyboard and the category steps.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5217, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Hiding comes before showing; the anchor is the clicked view, whereas
        // SearchRefreshClickListener always anchors on searchAllText.
        activity.hideKeyboard();
        activity.showTitleCategories(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
