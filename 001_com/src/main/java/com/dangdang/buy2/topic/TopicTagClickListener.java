/*
 * Click handler for one tag in TopicTagsActivity's tag flow. It logs a click event under the
 * activity's page id, then asks the activity to select this tag. The tag's position and its
 * product id, parsed to an int, are passed to selectTag.
 */
package com.dangdang.buy2.topic;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.TopicTagData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TopicTagClickListener implements View.OnClickListener {
    /**
     * If a Robust patch fills this field and handles onClick, the logging and selection below are
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagFlowAdapter adapter;
    /**
     * The tag's index in the flow; it is fixed at creation, so the adapter builds a new listener
     * for each view.
     */
    final int position;
    final TopicTagData.TagItem tag;

    TopicTagClickListener(TopicTagFlowAdapter adapter, int position, TopicTagData.TagItem tag) {
        this.adapter = adapter;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20321, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The event is logged before selectTag, so the click is recorded whatever the selection
        // then does.
        DebugLog.logEventDetailed(this.adapter.activity, this.adapter.activity.getPageID(), 7110, "", null, 0, "");
        // NumberParser.toInt converts the string product id into the int that selectTag takes.
        TopicTagsActivity.selectTag(this.adapter.activity, this.position, NumberParser.toInt(this.tag.getProduct_id()));
        NBSActionInstrumentation.onClickEventExit();
    }
}
