/*
 * Handles the helpful button of a comment row by asking the adapter to open the comment detail for
 * that entity, with a flag of 1 and the row position. The listener holds only the adapter, entity
 * and position given at construction, so each instance belongs to the row it was built for.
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
 * 评论列表-有用按钮
 */
@NBSInstrumented
public final class CommentHelpfulClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MainCommentAdapter adapter;
    final DiscoveryFloorEntity.ListEntity entity;
    final int position;

    CommentHelpfulClickListener(MainCommentAdapter adapter, DiscoveryFloorEntity.ListEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // 点赞
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 31114, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The 1 here sets this button apart from the useless button, which makes the same call
        // with 0.
        adapter.openCommentDetail(entity, 1, position);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
