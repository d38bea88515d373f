/*
 * Forwards a tap on a parent row to the adapter's OnItemClickListener, passing the entity bound
 * when this listener was created. The same NBS enter/exit bracket and Sensors click tracking
 * surround the work.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BangListItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ParentItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The parent row entity handed to onItemClick.
     */
    final BangListItemEntity entity;
    final BangListAdapter    adapter;
    
    ParentItemClickListener(BangListAdapter adapter, BangListItemEntity e) {
        this.adapter = adapter;
        this.entity = e;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v},this, patchRedirect, false, 46, new Class[]{View.class}, Void.TYPE).isSupported){

        }else{
            // The adapter's listener is read at tap time, so one set after binding still receives
            // taps. When it is null, the tap only gets tracked.
            if (adapter.listener != null) {
                adapter.listener.onItemClick(entity);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
