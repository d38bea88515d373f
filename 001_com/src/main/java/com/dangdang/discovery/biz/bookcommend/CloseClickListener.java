/*
 * Dismisses the comment-writing screen on click. It first hides the soft keyboard through the
 * activity's static helper, then finishes the activity. Like the other listeners here, it brackets
 * the work with enter and exit instrumentation, and a redirect assigned to changeQuickRedirect can
 * take it over.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentActivity activity;

    CloseClickListener(BookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the redirect handles the click, neither the keyboard nor the activity is touched;
        // only the exit and tracking calls run.
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30243, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The keyboard is hidden first, so this runs before the activity starts finishing.
        BookCommentActivity.hideSoftInput(this.activity);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
