/*
 * Prepares the reply box for answering a top-level comment: it shows the soft keyboard, points the
 * activity's reply target at the comment and names its author in the input hint.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.NewCommentModel;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReplyHintListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentModel model;
    final NewCommentActivity.Adapter adapter;

    ReplyHintListener(NewCommentActivity.Adapter adapter, NewCommentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5136, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        StringUtils.showSoftInput(adapter.context);
        // Both target ids take the comment's own replyId, so the reply is addressed to this
        // comment both as its direct and its top reply. Unlike ReviewReplyListener, toUserId is
        // not assigned here.
        adapter.activity.toReplyId = model.replyId;
        adapter.activity.toTopReplyId = model.replyId;
        // The hint reads 回复 followed by the user name, so userName "abc" gives 回复abc.
        adapter.activity.replyInput.setHint("回复" + model.userName);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
