/*
 * Handles a click that logs a tracking event and then resets the product list through the
 * activity's onReset, reporting click enter and exit around the work.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductListTrackClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

    /*package*/ ProductListTrackClickListener(NewProductListActivity activity1){
        activity = activity1;
    }
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4215, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The second log argument depends on the search type: "list_category" gives 1083, and any
        // other value, null included, gives 1038. Event 5101 and abTestFlag are passed in both
        // cases.
        if ("list_category".equals(activity.searchType)) {
            DebugLog.logEventDetailed(activity.context, 1083, 5101, "", "", 0, activity.abTestFlag);
        } else {
            DebugLog.logEventDetailed(activity.context, 1038, 5101, "", "", 0, activity.abTestFlag);
        }
        // The reset runs after logging, whichever branch was taken.
        activity.onReset();
        NBSActionInstrumentation.onClickEventExit();
    }
    final NewProductListActivity activity;
}
