/*
 * Opens a share dialog for a team order when a view is clicked. Either holder type passes its
 * context, a parameter map and the team model into a constructor. onClick hands the map to a
 * ShareDialogHelper2 as extras, marks the helper ready, sets a title built from the model's
 * activity type, and shows the dialog.
 */
package com.dangdang.buy2.viewholder.team;

import android.content.Context;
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
public final class TeamShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The holder's context, set in its createView before any bind makes this listener. */
    final Context context;
    /**
     * Raw HashMap given by the holder. The same map object is handed to the share helper as its
     * extras; this listener never reads it.
     */
    final HashMap shareParams;
    final OrderDetailTeamModel teamModel;

    TeamShareClickListener(GroupInvitationHolder groupInvitationHolder, HashMap hashMap, OrderDetailTeamModel orderDetailTeamModel) {
        this.context = groupInvitationHolder.context;
        this.shareParams = hashMap;
        this.teamModel = orderDetailTeamModel;
    }

    /**
     * Fills the same fields as the other constructor, taking the context from a
     * TeamInvitationViewHolder instead.
     */
    TeamShareClickListener(TeamInvitationViewHolder holder, HashMap hashMap, OrderDetailTeamModel orderDetailTeamModel) {
        this.context = holder.context;
        this.shareParams = hashMap;
        this.teamModel = orderDetailTeamModel;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24455, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The context is cast to NormalActivity, so a holder created with any other context makes
        // this click throw ClassCastException.
        ShareDialogHelper2 shareHelper = ShareDialogHelper2.create((NormalActivity) this.context, Constants.TypeCodes.CODE_1);
        shareHelper.extras = this.shareParams;
        shareHelper.ready = true;
        // The title is "group_type=" followed by the activity type passed through
        // StringUtils.safeString.
        shareHelper.title = "group_type=" + StringUtils.safeString(this.teamModel.getActivityTyp());
        shareHelper.show();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
