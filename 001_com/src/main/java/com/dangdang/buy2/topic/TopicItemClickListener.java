/*
 * Click handler for one topic row built by TopicActivity's TopicAdapter. It opens the row item's
 * comment jump URL through the app's UrlDispatcher router, using the adapter's activity context,
 * and wraps each tap in NBS click tracking.
 */
package com.dangdang.buy2.topic;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.TopicData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TopicItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicActivity.TopicAdapter adapter;
    /**
     * The item is fixed when the listener is built, so each row needs its own listener instance.
     */
    final TopicData.TopicItem item;

    TopicItemClickListener(TopicActivity.TopicAdapter adapter, TopicData.TopicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20273, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // When isEmptyString reports the URL as empty, nothing is routed, but the click is still
        // tracked and closed below.
        if (!CommonUtils.isEmptyString(this.item.getTopic_comment_jump_url())) {
            // route builds the navigation from the context and URL, and open() starts it.
            UrlDispatcher.getInstance().route(this.adapter.activity.mContext, this.item.getTopic_comment_jump_url()).open();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
