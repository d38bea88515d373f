/*
 * Forwards a click on the bound view to the BookCommentActivity's presenter, asking it to submit
 * the comment, and records the click with both analytics agents. The presenter field is read at
 * click time rather than at construction, so a presenter assigned after this listener is attached
 * is still used.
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
public final class BookCommentSubmitListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentActivity activity;

    BookCommentSubmitListener(BookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A redirect that handles the click skips the submit, but the exit and tracking calls
        // still run so the instrumentation stays balanced.
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30241, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A click that arrives before the presenter exists does nothing beyond the exit and
        // tracking calls.
        if (this.activity.presenter != null) {
            this.activity.presenter.submitComment();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
