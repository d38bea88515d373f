/*
 * On click, switches the store header to its search bar. The search layout is shown and fades in,
 * while the header-down view is hidden and fades out. Then the search field takes focus and the
 * soft keyboard is forced open.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreSearchOpenClickListener implements View.OnClickListener {
    /**
     * patch class
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    StoreSearchOpenClickListener(StoreActivity activity, EditText searchText) {
        this.activity = activity;
        this.searchText = searchText;
    }

    final StoreActivity activity;
    final EditText searchText;

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5571, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.searchLayout.setVisibility(View.VISIBLE);
        activity.headerDown.setVisibility(View.INVISIBLE);
        // Visibility is set before the animations start, so each view is already in its final
        // state when its animation ends.
        activity.headerDown.startAnimation(activity.fadeOutAnim);
        activity.searchLayout.startAnimation(activity.fadeInAnim);

        // Focus comes first because showSoftInput acts on the focused view. toggleSoftInput
        // follows as a second request to bring up the keyboard.
        searchText.requestFocus();
        final InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.showSoftInput(searchText, InputMethodManager.SHOW_FORCED);
        inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        NBSActionInstrumentation.onClickEventExit();
    }
}
