/*
 * Click handler on the baby info header text, attached by BabyInfoLoadCallback. It opens
 * EditChildInfoActivity and passes the activity's current babyList in a Bundle under "babyinfos",
 * with NBS and Sensors Data tracking around the click.
 */
package com.dangdang.discovery.biz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;

@NBSInstrumented
public final class OpenBabyEditClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BabyInfoLoadCallback owner;

    OpenBabyEditClickListener(BabyInfoLoadCallback babyinfoloadcallback)
    {
        owner = babyinfoloadcallback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, changeQuickRedirect, false, 30202, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else
        {
            // The list is read at click time, so it reflects the latest baby-info response the
            // callback processed.
            Intent intent = new Intent(owner.activity, EditChildInfoActivity.class);
            Bundle bundle = new Bundle();
            // The cast throws ClassCastException unless babyList's runtime type is Serializable.
            // Its elements must also be serializable for the extras to be written when the
            // activity starts.
            bundle.putSerializable("babyinfos", (Serializable)owner.activity.babyList);
            intent.putExtras(bundle);
            owner.activity.startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }
}
