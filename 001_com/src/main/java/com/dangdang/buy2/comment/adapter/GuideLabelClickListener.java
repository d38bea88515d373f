/*
 * Responds to a tap on a guide label by flipping it between two states and announcing the change.
 * An enabled label is posted with state 0 and given display mode 0. A disabled one is enabled,
 * given display mode 1, redrawn and posted with state 1. adapter.labelState is one shared object
 * that is updated and posted on EventBus for each tap, and adapter.labelListener, when set, hears
 * about the label last.
 */
package com.dangdang.buy2.comment.adapter;

import android.view.View;

import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * 导购标签列表点击监听器
 */
@NBSInstrumented
public final class GuideLabelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final CommentGuideLabelAdapter adapter;
    final int position;


    GuideLabelClickListener(CommentGuideLabelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 10986, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (adapter.labels.get(position).getEnabled()) {
            adapter.labelState.setState(0);
            adapter.labelState.setLabel(adapter.labels.get(position));
            EventBus.getDefault().post(adapter.labelState);
            // The display mode changes after the post and without notifyItemChanged, so this row
            // is not redrawn here.
            adapter.labels.get(position).setDisplayMode(0);
        } else {
            adapter.labels.get(position).setEnabled(Boolean.TRUE);
            adapter.labels.get(position).setDisplayMode(1);
            // The row is redrawn before the event goes out, unlike the enabled branch.
            adapter.notifyItemChanged(position);
            adapter.labelState.setState(1);
            adapter.labelState.setLabel(adapter.labels.get(position));
            EventBus.getDefault().post(adapter.labelState);
        }
        if (null != adapter.labelListener) {
            adapter.labelListener.onLabelClick(adapter.labels.get(position));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
