/*
 * Opens QuestionActivity for a tapped feedback row of QuestionListAdapter and clears that row's
 * unread flag in memory. The intent carries the feedback id, the unread state, the adapter's
 * message type id and the row position as extras.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.activities.QuestionActivity;
import com.dangdang.model.ProblemBriefInfoList;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class QuestionItemClickListener implements View.OnClickListener {
    /**
     * 热修复</br>
     */
    public static ChangeQuickRedirect patchRedirect;
    
    final QuestionListAdapter adapter;
    final ProblemBriefInfoList.ProblemBriefInfo item;
    final int position;

    QuestionItemClickListener(QuestionListAdapter adapter, ProblemBriefInfoList.ProblemBriefInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View arg0) {
        NBSActionInstrumentation.onClickEventEnter(arg0, this);
        if (PatchProxy.proxy(new Object[]{arg0}, this, patchRedirect, false, 694, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both a view tag and a non-empty feedback id are required. Rows built by
        // QuestionListAdapter always carry their view holder as the tag.
        if (arg0.getTag() != null && !TextUtils.isEmpty(item.use_feedback_id)) {
            Intent intent = new Intent(adapter.context, QuestionActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("key", item.use_feedback_id);
            // The unread flag goes into the extra before it is reset below, so the detail screen
            // still receives "1" for a row that was unread.
            intent.putExtra("isRead", item.is_have_unread);
            intent.putExtra("msgId", adapter.messageTypeId);
            intent.putExtra("position", position);
            // Only the in-memory item changes, so the row shows the read icons the next time the
            // adapter rebinds it.
            if (!TextUtils.isEmpty(item.is_have_unread) && item.is_have_unread.equals("1")) {
                item.is_have_unread = "0";
            }
            PageNavigator.startActivityWithSource(adapter.context, intent);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
