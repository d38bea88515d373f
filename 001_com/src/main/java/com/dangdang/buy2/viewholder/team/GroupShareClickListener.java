/*
 * Opens the share dialog when the hundred-group action button is tapped while the group accepts
 * members. HundredTeamHolder creates it with itself and the bound model. onClick casts the
 * holder's context to NormalActivity, then hands the group id and activity type to
 * ShareDialogHelper2 and shows the dialog.
 */
package com.dangdang.buy2.viewholder.team;

import android.view.View;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.constants.Constants;
import com.dangdang.model.OrderDetailTeamModel;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class GroupShareClickListener implements View.OnClickListener {
    /**
     * PatchProxy reads this field in onClick. When it reports a replacement, the call is forwarded
     * and the sharing code is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    final HundredTeamHolder owner;
    final OrderDetailTeamModel model;

    GroupShareClickListener(HundredTeamHolder owner, OrderDetailTeamModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both exit paths, including the forwarded one, call onClickEventExit and
        // trackViewOnClick, so each enter has a matching exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 24440, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 24440, new Class[]{View.class}, Void.TYPE);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        HashMap<String, String> shareParams = new HashMap<>();
        // The same data_id extra the invitation row sends.
        shareParams.put("data_id", model.getPintuanId());
        // Throws ClassCastException when the holder's context is not a NormalActivity.
        ShareDialogHelper2 shareHelper = ShareDialogHelper2.create((NormalActivity) owner.context, Constants.TypeCodes.CODE_1);
        shareHelper.extras = shareParams;
        shareHelper.ready = true;
        // A null activity type gives the title "group_type=".
        shareHelper.title = "group_type=" + StringUtils.emptyIfNull(model.getActivityTyp());
        shareHelper.show();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
