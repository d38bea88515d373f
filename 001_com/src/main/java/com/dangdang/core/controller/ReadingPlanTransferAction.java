/*
 * Builds a Bundle from a link's parameters, keeping "plan_id" as it is and renaming "activity_id"
 * to "reading_plan_act_id". It uses the two-argument BaseMapTransferAction constructor.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ReadingPlanTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    ReadingPlanTransferAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        super(context, str);
        this.action = pagerTransferAction;
    }

    @Override // com.dangdang.core.controller.BaseMapTransferAction
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28093, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("plan_id", map.get("plan_id"));
        // ProductActivityAction writes the same source key "activity_id" as "activityid", but here
        // it lands under a different name, so receivers of this Bundle find it only as
        // reading_plan_act_id.
        bundle.putString("reading_plan_act_id", map.get("activity_id"));
        return bundle;
    }
}
