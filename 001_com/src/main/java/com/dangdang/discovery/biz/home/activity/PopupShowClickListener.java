/*
 * Opens the activity's tab popup just below an anchor view when clicked. On API 24 it works out
 * the position from the anchor's place in the window and shows the popup at the content view with
 * that offset. Other versions use showAsDropDown on the anchor. Click entry and exit are reported
 * to the click instrumentation around the work.
 */
package com.dangdang.discovery.biz.home.activity;

import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PopupShowClickListener implements View.OnClickListener {

    /**
     * Window-level view that the popup is shown at, used only on API 24.
     */
    final View contentView;
    final TopSearchBaseActivity activity;
    final View anchorView;

    PopupShowClickListener(TopSearchBaseActivity activity, View anchorView, View contentView) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26599, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit is still reported when a patch handles the click, so every entry event is
            // paired with an exit.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // On API 24 showAsDropDown misplaces the popup, so position it explicitly
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // Example: an anchor with its top at y = 300 in the window and a height of 48 puts the
            // popup at x = 0, y = 348, directly under the anchor and flush with the left edge.
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            activity.tabPopup.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, location[1] + anchorView.getHeight());
        } else {
            activity.tabPopup.showAsDropDown(anchorView);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    public static ChangeQuickRedirect changeQuickRedirect;
}
