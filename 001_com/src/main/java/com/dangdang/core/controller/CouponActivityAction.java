/*
 * Route that turns the params string given at construction into coupon extras. These are an apply
 * id, an activity id, a coupon source, and the remaining parameters as one serializable map.
 * createExtras logs a detailed event first, then parses params only when it contains '='.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class CouponActivityAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String params;

    CouponActivityAction(PagerTransferAction pagerTransferAction, Context context, String url, Context context2, String params) {
        super(context, url);
        this.transferAction = pagerTransferAction;
        this.context = context2;
        this.params = params;
    }

    @Override
    public final Bundle createExtras(String trackingKey, String currentId, int pageid, String subjectid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trackingKey, currentId, pageid, subjectid}, this, changeQuickRedirect, false, 23718, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        } else {
            // Here the route's url, not the stored params string, is the fourth logged value.
            DebugLog.logEventDetailed(this.context, pageid, 4202, this.url, subjectid, 0, trackingKey);
            Bundle bundle = new Bundle();
            if (this.params.contains("=")) {
                // parseParams must hand back a HashMap here, or the cast throws
                // ClassCastException. The null check covers the case where it yields no map.
                HashMap map = (HashMap) UrlUtils.parseParams(this.params);
                if (map != null) {
                    bundle.putString("APPLY_ID", (String) map.get("apply_id"));
                    bundle.putString("activity_id", (String) map.get("id"));
                    bundle.putString("coupon_source", (String) map.get("coupon_source"));
                    // Removal happens after the three values are copied, so the stored map keeps
                    // everything except action, apply_id and id; coupon_source stays. Example:
                    // action=x&apply_id=7&id=9&coupon_source=s leaves only coupon_source=s.
                    map.remove("action");
                    map.remove("apply_id");
                    map.remove("id");
                    bundle.putSerializable("params", map);
                    return bundle;
                }
            }
            // Reached when params has no '=' or parsing gave null. The bundle is then empty but
            // not null.
            return bundle;
        }
    }
}
