/*
 * Click listener for PopularityBangBaseActivity that logs a detailed event and then shows the
 * activity's categoryPopup below anchorView. Entry and exit instrumentation wrap the whole click,
 * and both return paths, the patched one included, call onClickEventExit.
 */
package com.dangdang.buy2.activities;

import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PopularityBangPopupClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final PopularityBangBaseActivity activity;
    final View anchorView;
    final View parentView;

    PopularityBangPopupClickListener(final PopularityBangBaseActivity activity, final View anchorView, final View parentView) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.parentView = parentView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 4825, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(activity, activity.getPageID(), 6899, "", "", 0, "");
        // Only on API level 24 is the position worked out by hand: x is 0 and y is anchorView's
        // top in the window plus its height. For example, a top of 300 and a height of 120 give y
        // 420, just under the anchor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            activity.categoryPopup.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, location[1] + anchorView.getHeight());
        } else {
            activity.categoryPopup.showAsDropDown(anchorView);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
