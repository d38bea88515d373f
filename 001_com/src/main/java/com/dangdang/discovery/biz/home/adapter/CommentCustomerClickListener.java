/*
 * Handles a tap on the commenter of a comment row by opening that customer's community page
 * through the URL dispatcher, with the row's floor recorded as track info. The row's entity and
 * position are captured when the listener is built, and the adapter supplies the context.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 评论列表-点击用户事件
 */
@NBSInstrumented
public final class CommentCustomerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MainCommentAdapter adapter;
    final DiscoveryFloorEntity.ListEntity entity;
    final int position;

    /**
     * position is the zero-based row index. onClick adds 1 for the track info, so row 0 reports
     * floor=comment-1.
     */
    CommentCustomerClickListener(MainCommentAdapter adapter, DiscoveryFloorEntity.ListEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a hot patch handles this click, the navigation is skipped. The instrumentation exit
        // and click tracking still run, so every enter call is paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 31113, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 跳转到用户主页
        UrlDispatcher.getInstance().resolveAction(adapter.mContext, "mycommunity://cust_id=" + entity.customer_id)
                .setTrackInfo("floor=comment-" + (position + 1)).navigate();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
