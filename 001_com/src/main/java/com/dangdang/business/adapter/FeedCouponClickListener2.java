/*
 * Handles a tap on one coupon row built by FeedCouponAdapter, using the adapter, coupon and row
 * holder captured when the listener is made. A coupon already received only opens its own link. An
 * unreceived one logs the click, opens the coupon activity page and posts a CouponHolder on the
 * default EventBus, so a subscriber gets both the coupon and its row view. Both exit paths close
 * the NBS click span and report the click to Sensors auto-tracking.
 */
package com.dangdang.business.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.business.R;
import com.dangdang.business.entity.CouponHolder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

/**
 * FeedCouponAdapter点击事件
 *
 */
@NBSInstrumented
public final class FeedCouponClickListener2 implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final FeedCouponAdapter adapter;
    final MyCoupon coupon;
    final SuperViewHolder holder;

    FeedCouponClickListener2(FeedCouponAdapter feedCouponAdapter, MyCoupon myCoupon, SuperViewHolder superViewHolder) {
        this.adapter = feedCouponAdapter;
        this.coupon = myCoupon;
        this.holder = superViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        // When PatchProxy reports the call as supported, the coupon logic is skipped, but the else
        // branch still closes the tracking span before returning.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1235, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.coupon.haveGet) {
                // Already received: only open the coupon's link when it has one
                if (!TextUtils.isEmpty(this.coupon.linkUrl)) {
                    UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, this.coupon.linkUrl).setLogParams("floor=" + this.adapter.floorTag).dispatch();
                }
            } else {
                // The URL is built once from activitySerialNum and used for both the log entry and
                // the dispatch, so the logged target and the opened page match.
                String activityUrl = DeepLinkUrls.buildActivityUrl(this.coupon.activitySerialNum);
                AppLogger.logEvent(this.adapter.mContext, 1912, 6830, activityUrl, "", 0, "floor=" + this.adapter.floorTag);
                // This branch sets request code 100 on the dispatch, while the received-coupon
                // branch sets floor log params instead.
                UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, activityUrl).setRequestCode(100).dispatch();
                CouponHolder couponHolder = new CouponHolder();
                couponHolder.coupon = this.coupon;
                // The view sent is item_layout from this row's own holder, so the event points at
                // the exact row that was tapped.
                couponHolder.view = this.holder.getView(R.id.item_layout);
                EventBus.getDefault().post(couponHolder);
            }
        } else {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
