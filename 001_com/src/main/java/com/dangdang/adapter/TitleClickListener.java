/*
 * On a tap, marks this listener's title as the adapter's selection and reports the position and
 * tapped view to the OnTitleSelectedListener. The same NBS enter/exit calls and Sensors click
 * tracking wrap the work.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fixed when the row is bound, so it names the title shown at bind time.
     */
    final int position;
    final BangTitleAdapter adapter;
    
    TitleClickListener(BangTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v},this, patchRedirect, false, 60, new Class[]{View.class}, Void.TYPE).isSupported){

        }else {
            // The field is written directly, not through setSelectedPosition, so no
            // notifyDataSetChanged runs here. The selected state is redrawn the next time the list
            // binds its rows.
            adapter.selectedPosition = position;
            if (adapter.listener != null) {
                // Runs only when a listener has been set, and receives the same position just
                // stored.
                adapter.listener.onTitleSelected(position, v);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
