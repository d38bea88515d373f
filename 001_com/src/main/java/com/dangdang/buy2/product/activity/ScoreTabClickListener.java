/*
 * Handles taps on the score page's short tab, long tab and title back button. A tab tap logs an
 * event and calls selectTab only when it would change the current tab, so tapping the active tab
 * does nothing. The back button defers to the activity's onBackPressed, which runs its EventBus
 * leave flow.
 */
package com.dangdang.buy2.product.activity;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.analyser.ListenerHolder;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ScoreTabClickListener extends ListenerHolder.DefaultViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only state, selectTab, mContext and onBackPressed are used from the activity.
     */
    final ProductBookScoreNewActivity activity;

    ScoreTabClickListener(ProductBookScoreNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The NBS enter and exit calls are paired on every path, including the patch early return.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17828, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_tab_short: {
                if (activity.state == 1) {//当前在长评时切换到短评
                    // Logs page 1902, event 6881 with the target tab as its label; both directions
                    // use the same ids.
                    DebugLog.logEventDetailed(activity.mContext,1902,6881,"","",0,"tab=短评");
                    activity.selectTab(0);
                }
                break;
            }
            case R.id.tv_tab_long: {
                if (activity.state == 0) {//当前在短评时切换到长评
                    DebugLog.logEventDetailed(activity.mContext,1902,6881,"","",0,"tab=长评");
                    activity.selectTab(1);
                }
                break;
            }
            case R.id.normal_title_back: {
                // Routed through onBackPressed so the title arrow and the system back key behave
                // the same.
                activity.onBackPressed();break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
