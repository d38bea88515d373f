/*
 * Prepares the reply box for answering a nested reply: it shows the soft keyboard, copies the
 * tapped reply's target ids and author id into the activity and names the author in the input
 * hint.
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
public final class ReviewReplyListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentModel model;
    final NewCommentActivity.ReviewAdapter adapter;

    ReviewReplyListener(NewCommentActivity.ReviewAdapter adapter, NewCommentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5146, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        StringUtils.showSoftInput(adapter.context);
        // The ids copied are the model's toReplyId and toTopReplyId, not its own replyId, so the
        // new reply carries over the targets of the tapped reply, while toUserId is set to the
        // tapped reply's author.
        adapter.activity.toReplyId = model.toReplyId;
        adapter.activity.toTopReplyId = model.toTopReplyId;
        adapter.activity.toUserId = model.userId;
        // The hint is 回复 plus the user name, for example 回复abc.
        adapter.activity.replyInput.setHint("回复" + model.userName);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
