/*
 * Click handler for the search field that logs the tap and makes the cursor visible, wrapped in
 * instrumentation enter and exit calls.
 */
package com.dangdang.buy2.mastersearch;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SearchBoxClickListener implements View.OnClickListener {
    final MasterSearchActivity activity;

    SearchBoxClickListener(MasterSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), 5110, "", "", 0, "");
        // Only cursor visibility changes here; the field's text and focus are left as they are.
        this.activity.searchEdit.setCursorVisible(true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
