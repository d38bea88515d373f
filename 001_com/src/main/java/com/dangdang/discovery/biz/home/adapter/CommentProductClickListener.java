/*
 * Handles a tap on the product in a comment row by building a product URL from the entity's
 * product id and navigating to it, with the row's floor recorded as track info. The adapter
 * provides the context, and the entity and position are fixed per row when the listener is built.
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
 * 评论列表-点击商品事件
 */
@NBSInstrumented
public final class CommentProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MainCommentAdapter adapter;
    final DiscoveryFloorEntity.ListEntity entity;
    final int position;

    /**
     * position is zero-based. onClick reports position + 1, so a listener built for position 2
     * tracks floor=comment-3.
     */
    CommentProductClickListener(MainCommentAdapter adapter, DiscoveryFloorEntity.ListEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch that handles the click replaces the navigation entirely, while the
        // instrumentation exit and tracking still run.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 31116, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 跳转到商品详情
        UrlDispatcher.getInstance().resolveAction(adapter.mContext, "product://pid=" + entity.product_id)
                .setTrackInfo("floor=comment-" + (position + 1)).navigate();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
