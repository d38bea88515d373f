/*
 * Handles the tool button of a comment row by passing the tapped view and the row's entity to the
 * adapter's tread method. It follows the same shape as the option-button listener and differs only
 * in the adapter method it calls.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 评论列表-工具按钮
 */
@NBSInstrumented
public final class CommentToolClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MainCommentAdapter adapter;
    final DiscoveryFloorEntity.ListEntity entity;

    CommentToolClickListener(MainCommentAdapter adapter, DiscoveryFloorEntity.ListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View parentView) {
        NBSActionInstrumentation.onClickEventEnter(parentView, this);
        // Each return path, patched or not, calls onClickEventExit and trackViewOnClick once,
        // matching the onClickEventEnter call at the top.
        if (PatchProxy.proxy(new Object[]{parentView}, this, patchRedirect, false, 31118, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(parentView);
            return;
        }
        adapter.tread(parentView, entity);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(parentView);
    }
}
