/*
 * Handles a click in a MyCollectedBookListFragment by closing the activity that hosts the
 * fragment. It holds the fragment only to reach that activity. Instrumentation and click tracking
 * wrap the action and run on every click.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GoToSquareClickListener implements View.OnClickListener {
    /**
     * The Quick redirect.
     */
    public static ChangeQuickRedirect quickRedirect;
    final MyCollectedBookListFragment fragment;

    GoToSquareClickListener(MyCollectedBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (!PatchProxy.proxy(new Object[]{v},this,quickRedirect,false,30642,new Class[]{View.class}, Void.TYPE ).isSupported) {
            // The hosting activity is finished, not a new screen started; getActivity() must not
            // be null when the click arrives.
            this.fragment.getActivity().finish();
        }
        // The exit and tracking calls run even when the proxy handled the click and finish was
        // skipped.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
