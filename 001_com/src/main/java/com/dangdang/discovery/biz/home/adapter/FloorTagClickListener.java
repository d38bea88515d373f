/*
 * Handles clicks on tagged items inside home-page floors, reading the ItemTag attached to the
 * clicked view. For coupon floors, it stores the clicked index, position and view on the shared
 * adapter and logs the event. When the item data is present, it goes to the coupon's app link, the
 * local coupon detail page or the item link, depending on whether the claim limit is reached.
 * Other floors open the item link with the floor path as referer, and links containing "mabao" get
 * an extra model name suffix.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

// 首页楼层里面的Tag点击
@NBSInstrumented
public final class FloorTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DiscoveryMainAdapter discoveryAdapter;

    FloorTagClickListener(DiscoveryMainAdapter adapter) {
        discoveryAdapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 31089, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The view's tag must be the ItemTag set when the view was bound; any other tag fails the
        // cast.
        DiscoveryMainAdapter.ItemTag itemTag = (DiscoveryMainAdapter.ItemTag) v.getTag();
        String url = itemTag.link;
        // A coupon floor is recognised only by its floor path containing
        // DiscoveryFloorEntity.COUPON.
        if (itemTag.floorPath.contains(DiscoveryFloorEntity.COUPON)) {
            // 优惠券
            discoveryAdapter.currentSubIndex = itemTag.index;
            discoveryAdapter.currentPosition = itemTag.position;
            discoveryAdapter.currentItemView = v;

            String path = itemTag.floorPath;
            AppLogger.logEvent(discoveryAdapter.mContext, 1770,
                    6830, url, "", 0, path);
            DiscoveryFloorEntity.ListEntity item = itemTag.listEntity;
            if (item != null) {
                // The per-person limit arrives as a string and is parsed here. With a limit of 1
                // and an activityAwardNum of 1, the coupon counts as fully claimed and takes the
                // branch below.
                int couponPersonNum = Integer.parseInt(item.activityEveryoneRecNum);// 每人限领优惠券数量
                if (item.activityAwardNum >= couponPersonNum) {
                    // 优惠券不可点击
                    if (!TextUtils.isEmpty(item.couponAppUrl)) {
                        // app跳转链接
                        String appUrl = item.couponAppUrl;
                        UrlDispatcher.getInstance().resolveAction(
                                discoveryAdapter.mContext, appUrl).open();
                    } else {
                        // 为空时，跳到本地优惠券详情页
                        Bundle params = new Bundle();
                        // The result of toCoupon for this entity is placed under the "COUPON" key
                        // in the bundle that is sent to the local coupon details page.
                        params.putSerializable("COUPON", discoveryAdapter.toCoupon(itemTag.listEntity));
                        UrlDispatcher.getInstance()
                                .resolveAction(discoveryAdapter.mContext, "coupondetails://")
                                .withBundle(params).open();
                    }
                } else {
                    // 可点击
                    UrlDispatcher.getInstance().resolveAction(discoveryAdapter.mContext, url)
                            .withExtra(itemTag.floorPath).open();
                }
            } else {
                // 优惠券未初始化
                UrlDispatcher.getInstance().resolveAction(discoveryAdapter.mContext, url)
                        .withTrackPath(itemTag.floorPath);
            }
        } else {
            String prefix = "";
            // For a url that contains "mabao", the referer becomes the floor path followed by
            // "#model_name=mb_found_babyclub". Any other url keeps just the floor path.
            if (url.contains("mabao")) {
                prefix = "#model_name=mb_found_babyclub";
            }
            UrlDispatcher.getInstance().resolveAction(discoveryAdapter.mContext, url)
                    .withReferer(itemTag.floorPath + prefix)
                    .open();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
