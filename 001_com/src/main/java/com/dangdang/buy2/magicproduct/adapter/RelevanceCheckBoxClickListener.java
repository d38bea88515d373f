/*
 * Handles taps on a checkbox in the relevance dialog. It unchecks the box, drops taps that the
 * adapter reports as rapid repeats, and forwards the rest to the adapter's shared clickListener.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RelevanceCheckBoxClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicRelevanceDialogAdapter adapter;
    final CheckBox checkBox;

    RelevanceCheckBoxClickListener(MagicRelevanceDialogAdapter magicrelevancedialogadapter, CheckBox checkBox) {
        this.adapter = magicrelevancedialogadapter;
        this.checkBox = checkBox;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18102, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Unchecking happens before the rapid-click test, so even a dropped tap leaves the box
        // unchecked.
        this.checkBox.setChecked(false);
        // A tap flagged as rapid still runs both exit hooks before returning, keeping the tracking
        // calls paired.
        if (this.adapter.isRapidClick()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The shared listener receives the tapped view, not the checkBox field.
        this.adapter.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
