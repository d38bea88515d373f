/*
 * Opens the share dialog for the bound team data when tapped. It builds an extras map from the
 * item's data ID, adding activityType=2 only when the item's activity type is "1". It also sets a
 * title built from the holder's title text and the item's group type, marks the helper ready, and
 * shows the dialog.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.view.View;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.constants.Constants;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.model.ResultTeamData;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class TeamClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ResultTeamData item;
    final ResultTeamLayoutViewHolder viewHolder;

    TeamClickListener(ResultTeamLayoutViewHolder resultTeamLayoutViewHolder, ResultTeamData resultTeamData) {
        this.viewHolder = resultTeamLayoutViewHolder;
        this.item = resultTeamData;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20788, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("data_id", this.item.getDataId());
        // nullToEmpty guards against a null activity type. Any value other than "1", including
        // null, leaves activityType out of the extras.
        if (StringUtils.nullToEmpty(this.item.getActivityType()).equals("1")) {
            hashMap.put("activityType", "2");
        }
        // The holder's context is cast to NormalActivity, so the view must live in such an
        // activity, or a ClassCastException is thrown here.
        ShareDialogHelper2 create = ShareDialogHelper2.create((NormalActivity) this.viewHolder.context, Constants.TypeCodes.CODE_1);
        create.extras = hashMap;
        create.ready = true;
        // For title text "Team" and group type "3", this gives "foor=Team#group_type=3". A null
        // group type leaves nothing after the equals sign.
        create.title = "foor=" + this.viewHolder.titleText.getText() + "#group_type=" + StringUtils.nullToEmpty(this.item.getGroupType());
        create.show();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
