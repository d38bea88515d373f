/*
 * Opens a topic's link when its view is tapped, with click instrumentation around the handler; the
 * owning view holder supplies the context and the topic floor supplies the target URL and floor
 * type.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.floors.TopicFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TopicClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only for its context, which the router needs to start navigation.
     */
    final DetailBookTopicVH owner;

    final  TopicFloor topic;

    TopicClickListener(DetailBookTopicVH owner,  TopicFloor topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the proxy reports the call as supported, routing is skipped, but the exit hook
        // still runs so every enter call is paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28344, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The floor type is sent as a single query-style parameter, for example a floorType of 3
        // gives "floorType=3".
        UrlDispatcher.getInstance().route(this.owner.context, this.topic.jumpUrl).withParams("floorType=" + this.topic.floorType).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
