/*
 * Click handler for a recommended product card. It keeps its owning GuessLikeVH and reads the item
 * that holder last bound. On a click it reports the ad click, resolves the item's target URL with
 * tracking params and an origin bundle built from the poster view, dispatches it, and then records
 * the click through the owner. If the holder has no item yet, the click only runs the
 * instrumentation enter and exit calls, which bracket every path.
 */
package com.dangdang.business.vh;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.widget.animation.ViewAnimationHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.AdvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuessLikeClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The item is read from the owner when the click happens, so a recycled holder always reports
     * the item bound most recently, not the one present when the listener was created.
     */
    final GuessLikeVH owner;

    GuessLikeClickListener(GuessLikeVH owner) {
        this.owner = owner;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2517, new Class[]{View.class}, Void.TYPE).isSupported)) {
            // The early return repeats both closing instrumentation calls, so they run on this
            // path as well as at the normal end.
            if (owner.item == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            AdvHelper.trackClick(owner.item.brand, owner.item.discount);

            if (!TextUtils.isEmpty(owner.item.name)) {
                // The name field holds '#'-separated segments. The first segment that starts with
                // "requestid" and contains a value after '=' gives the recommend id; for example,
                // "a=1#requestid=77#b" yields "77". A bare "requestid" or "requestid=" splits into
                // one part, so it is skipped and the search continues.
                String[] strArr = owner.item.name.split("#");
                String recommendId = "";
                for (String str : strArr) {
                    if (str.startsWith("requestid")) {
                        String[] strs = str.split("=");
                        if (strs.length > 1) {
                            recommendId = strs[1];
                            break;
                        }
                    }
                }

                Bundle origin =  ViewAnimationHelper.createOriginBundle(owner.posterView, owner.item.iconUrl);
                // isAd is "1" whenever discount is non-empty, whatever its value.
                origin.putString("isAd", TextUtils.isEmpty(owner.item.discount) ? "0" : "1");
                // recommendId is added only if a matching segment was found; otherwise the bundle
                // carries just the origin data and isAd.
                if (!TextUtils.isEmpty(recommendId)) {
                    origin.putString("recommendId", recommendId);
                }

                UrlDispatcher.getInstance().resolveAction(owner.hostContext, owner.item.getTargetUrl())
                        .withTrackParams(owner.item.defaultTrackParams + "#" + owner.item.coverUrl)
                        .withExtras(origin)
                        .dispatch();

            } else {
                // When the item has no name, the ad flag goes into the URL as "&isad=0" or
                // "&isad=1" instead of into the bundle. This expects the target URL to already
                // carry a query string, and no recommend id is sent on this path.
                UrlDispatcher.getInstance().resolveAction(owner.hostContext, owner.item.getTargetUrl() + "&isad=" + (TextUtils.isEmpty(owner.item.discount) ? "0" : "1"))
                        .withTrackParams(owner.item.defaultTrackParams + "#" + owner.item.coverUrl)
                        .withExtras(ViewAnimationHelper.createOriginBundle(owner.posterView, owner.item.iconUrl))
                        .dispatch();
            }

            //点击埋点
            owner.trackClick(owner.item, owner.item.rank);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
