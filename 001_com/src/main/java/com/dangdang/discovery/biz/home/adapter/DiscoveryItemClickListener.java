/*
 * Handles taps on discovery-home items by reading the DiscoveryMainAdapter.ClickTag stored on the
 * tapped view and routing its link. Coupon items are recognised by their tracking path. For these,
 * the listener first records the floor index, item index and view on the owning adapter and logs
 * an event. It then routes to the link, to a coupon-details screen fed with a converted MyCoupon,
 * or to the entity's own app URL. Other items route the link with the tracking path as floor, plus
 * a model-name suffix for links containing "mabao".
 */
package com.dangdang.discovery.biz.home.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DiscoveryItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DiscoveryMainAdapter owner;

    DiscoveryItemClickListener(DiscoveryMainAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = View.class;
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 26629, clsArr, Void.TYPE).isSupported) {
            // The view's tag must be a ClickTag. Any other tag type throws ClassCastException, and
            // a null tag throws on the field reads below.
            DiscoveryMainAdapter.ClickTag clickTag = (DiscoveryMainAdapter.ClickTag) v.getTag();
            String url = clickTag.link;
            if (clickTag.trackingPath.contains(DiscoveryFloorEntity.COUPON)) {
                DiscoveryFloorEntity.ListEntity entity;
                // These three owner fields keep the tapped coupon's floor, item position and view
                // on the adapter.
                owner.floorPosition = clickTag.floorIndex;
                owner.entityPosition = clickTag.itemIndex;
                owner.currentItemView = v;
                DebugLog.logEventDetailed(owner.mContext, 1770, 6830, url, "", 0, clickTag.trackingPath);
                entity = clickTag.entity;
                if (entity != null) {
                    // activityEveryoneRecNum must be a decimal integer string, or this throws
                    // NumberFormatException. For example, an award number of 3 against "5" takes
                    // the link route, while 5 against "5" falls to the two branches below.
                    int num = Integer.parseInt(entity.activityEveryoneRecNum);
                    if (entity.activityAwardNum < num) {
                        UrlDispatcher.getInstance().route(owner.mContext, url).startWithTracking(clickTag.trackingPath);
                    } else if (TextUtils.isEmpty(entity.couponAppUrl)) {
                        Bundle data = new Bundle();
                        data.putSerializable("COUPON", owner.toMyCoupon(clickTag.entity));
                        UrlDispatcher.getInstance().route(owner.mContext, "coupondetails://").putExtras(data).start();
                    } else {
                        String appUrl = entity.couponAppUrl;
                        UrlDispatcher.getInstance().route(owner.mContext, appUrl).start();
                    }
                } else {
                    UrlDispatcher.getInstance().route(owner.mContext, url).startWithFloor(clickTag.trackingPath);
                }
            } else {
                String append = "";
                if (url.contains("mabao")) {
                    append = "#model_name=mb_found_babyclub";
                }
                UrlDispatcher.getInstance().route(owner.mContext, url).setFloor(clickTag.trackingPath + append).start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
