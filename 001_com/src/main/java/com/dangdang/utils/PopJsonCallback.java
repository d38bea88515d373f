/*
 * Handles the reply to CouponActivityRequest for a type 8 pop. A successful reply with a data
 * object posts request.couponBean. activityModality 1 also counts the show and records the pop,
 * while 2 posts without touching the counters. An error code or a missing data object moves on to
 * the next pop.
 */
package com.dangdang.utils;

import android.content.Context;

import com.dangdang.business.praise.CouponActivityRequest;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public final class PopJsonCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final Context context;
    final CouponActivityRequest request;
    final int position;

    PopJsonCallback(CouponActivityRequest couponActivityRequest, int i, Context context) {
        this.request = couponActivityRequest;
        this.position = i;
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 38884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Error code 0 counts as success. Any other code falls through to the next-pop call below.
        if (this.request.getErrorCode() == 0) {
            if (this.request.getResponse().optJSONObject("data") != null) {
                // Only modality 1 adds to the daily count and sets pop_id. A modality 2 post
                // therefore neither uses up the day's limit nor gets skipped on the next check.
                if (this.request.activityModality == 1) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    if (calendar.get(9) == 0) {
                        KvStore.putCommon("pop_showInt", Integer.valueOf(KvStore.getCommonInt("pop_showInt") + 1));
                    } else {
                        KvStore.putCommon("pop_showInt", Integer.valueOf(KvStore.getCommonInt("pop_showInt") + 2));
                    }
                    KvStore.putCommon("pop_id", (Object) PopDispatcher.popList.get(this.position).id);
                    KvStore.putCommon("pop_versionCode", Integer.valueOf(StringUtils.getVersionCode(this.context)));
                    EventBus.getDefault().post(this.request.couponBean);
                    return;
                } else if (this.request.activityModality == 2) {
                    EventBus.getDefault().post(this.request.couponBean);
                    return;
                } else {
                    return;
                }
            }
        }
        // Reached on an error code or a missing data object.
        PopDispatcher.showPopAt(this.context, this.position + 1);
    }
}
