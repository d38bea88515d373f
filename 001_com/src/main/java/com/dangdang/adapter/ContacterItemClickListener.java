/*
 * Handles a tap on a contact row: when the adapter's context is the contact picker activity, it
 * returns the contact's phone number to whoever started that activity and closes it. Under any
 * other context the tap only passes through the click-timing and tracking hooks.
 */
package com.dangdang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.recharge.ActivityContacter;
import com.dangdang.model.ContacterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ContacterItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Adapter whose context decides whether the tap can return a result.
     */
    final ContacterAdapter adapter;
    /**
     * Contact bound when the row was drawn; its onlyNum is the value handed back.
     */
    final ContacterInfo info;

    ContacterItemClickListener(ContacterAdapter contacterAdapter, ContacterInfo contacterInfo) {
        this.adapter = contacterAdapter;
        this.info = contacterInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched handler replaces the body, but the exit and tracking hooks still run to pair
        // with the enter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 299, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Taps under any other context do nothing here beyond the hooks.
        if (this.adapter.context instanceof ActivityContacter) {
            ActivityContacter activityContacter = (ActivityContacter) this.adapter.context;
            String onlyNum = this.info.onlyNum;
            // Hand the chosen phone number back to the calling activity and close the picker
            if (!PatchProxy.proxy(new Object[]{onlyNum}, activityContacter, ActivityContacter.changeQuickRedirect, false, 21941, new Class[]{String.class}, Void.TYPE).isSupported) {
                Intent intent = new Intent();
                intent.putExtra("PHONE_NO", onlyNum);
                // The caller must read the number under the same
                // "PHONE_NO" extra key.
                activityContacter.setResult(Activity.RESULT_OK, intent);
                // setResult has to come before finish, because a result set after the activity
                // finishes is not delivered.
                activityContacter.finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
