/*
 * Removes the activity's headerView from the recommend list and records activity.enterDayMillis
 * under the show_enter preference.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class EnterHeaderCloseListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final RecommendListActivity activity;

    EnterHeaderCloseListener(RecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this,
                patchRedirect, false, 25961, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The header is removed first and the value stored afterwards. The key is separate from
        // the baby header's show_baby_info, so each header's dismissal is tracked on its own.
        activity.recommendList.removeHeaderView(activity.headerView);

        activity.prefs.put(
                "show_enter", activity.enterDayMillis);
        NBSActionInstrumentation.onClickEventExit();
    }
}
