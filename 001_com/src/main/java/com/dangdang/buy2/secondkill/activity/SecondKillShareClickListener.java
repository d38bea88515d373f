/*
 * Opens the share dialog for the product of the page currently shown in SecondKillActivity. It
 * reads the activity's selectedIndex and fragments array. It returns without sharing when the
 * index is out of range, when the fragment is null, or when the fragment has no product id. Every
 * exit path calls the NBS exit hook and Sensors click tracking, to match the enter hook at the
 * start.
 */
package com.dangdang.buy2.secondkill.activity;

import android.view.View;

import com.dangdang.constants.Constants;
import com.dangdang.buy2.secondkill.fragment.SecondKillFragment;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class SecondKillShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillActivity activity;

    SecondKillShareClickListener(SecondKillActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22424, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // selectedIndex is -1 before any page has been selected, so a click at that point shares
        // nothing.
        if (activity.selectedIndex < 0 || activity.selectedIndex >= activity.fragments.length) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        SecondKillFragment secondKillFragment = activity.fragments[activity.selectedIndex];
        if (secondKillFragment == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The product id comes from the selected fragment, not from the activity's own productId
        // field.
        final String productId = secondKillFragment.getProductId();
        if (StringUtils.isEmpty(productId)) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // The id is passed to the dialog under data_id, as its only extra.
        params.put("data_id", productId);
        // The dialog is created with the CODE_6 type code for this screen.
        ShareDialogHelper2 shareHelper = ShareDialogHelper2.create(activity, Constants.TypeCodes.CODE_6);
        shareHelper.extras = params;
        shareHelper.show();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
