/*
 * Opens the question thread for one feedback row when the row is clicked. It acts only when the
 * view has a tag and the row has a use_feedback_id. It then passes the feedback id, unread flag,
 * the adapter's message type id and the row position as extras to QuestionActivity, and routes the
 * intent through UrlRouter. An unread flag of "1" is reset to "0" on the shared row object before
 * navigating, so the adapter shows the read icons the next time it binds that same item.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.activities.QuestionActivity;
import com.dangdang.model.ProblemBriefInfoList;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProblemItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProblemListAdapter adapter;
    final ProblemBriefInfoList.ProblemBriefInfo problemInfo;
    /**
     * Row index handed to the question screen under "position".
     */
    final int position;

    ProblemItemClickListener(ProblemListAdapter adapter, ProblemBriefInfoList.ProblemBriefInfo problemInfo, int position) {
        this.adapter = adapter;
        this.problemInfo = problemInfo;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A hotfix patch may take over this handler.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 726, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Clicks with no tag or a blank feedback id do nothing beyond instrumentation.
        if (!(view.getTag() == null) && !TextUtils.isEmpty(this.problemInfo.use_feedback_id)) {
            Intent intent = new Intent(this.adapter.context, QuestionActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("key", this.problemInfo.use_feedback_id);
            // The flag is put before it is cleared below, so the extra carries the value at click
            // time, for example "1" for an unread row.
            intent.putExtra("isRead", this.problemInfo.is_have_unread);
            intent.putExtra("msgId", this.adapter.messageTypeId);
            intent.putExtra("position", this.position);
            if (!TextUtils.isEmpty(this.problemInfo.is_have_unread) && this.problemInfo.is_have_unread.equals("1")) {
                this.problemInfo.is_have_unread = "0";
            }
            UrlRouter.navigate(this.adapter.context, intent);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
