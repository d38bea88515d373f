/*
 * Opens the share dialog for a group-buy. It builds a parameter map with the tuan id, plus
 * activityType "2" when isHundredGroup() is "1". It then configures a ShareDialogHelper2 on the
 * holder's context with those extras and a tracking title built from the holder's title text and
 * the item's activity type, and shows it.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.view.View;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.model.GroupBuyInfo;
import com.dangdang.constants.Constants;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class TeamShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultTeamLayoutViewHolder holder;
    final GroupBuyInfo item;

    TeamShareClickListener(ResultTeamLayoutViewHolder holder, GroupBuyInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17467, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Extras sent with the share. data_id is always put, even when getTuanId returns null.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("data_id", this.item.getTuanId());
        // nullToEmpty lets a null flag compare without throwing. "1" adds activityType=2; null, ""
        // or "0" adds nothing.
        if (StringUtils.nullToEmpty(this.item.isHundredGroup()).equals("1")) {
            paramsMap.put("activityType", "2");
        }
        // The cast requires the holder's context to be a NormalActivity; any other context throws
        // ClassCastException here.
        ShareDialogHelper2 helper = ShareDialogHelper2.create((NormalActivity) this.holder.context, Constants.TypeCodes.CODE_1);
        helper.extras = paramsMap;
        helper.ready = true;
        // For example, title text "Team" with a null activity type gives "foor=Team#group_type=".
        // All fields are assigned before show(), which is the last call.
        helper.title = "foor=" + this.holder.titleText.getText() + "#group_type=" + StringUtils.nullToEmpty(this.item.getActivityType());
        helper.show();

        NBSActionInstrumentation.onClickEventExit();
    }
}
