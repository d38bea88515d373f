/*
 * Flattens one coupon bean into an ordered map of string parameters and posts it as a click event
 * through the given activity. Most fields are copied as they are, the numeric launch page becomes
 * a page label, and the image and link URLs are packed into one JSON string; isNewUI only picks
 * the event id.
 */
package com.dangdang.business.util;

import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券相关统计
 */
@NBSInstrumented
public final class CouponLogger {
    /**
     * Robust patch hook: when a loaded patch supports a method, PatchProxy returns its result and
     * the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static void logCouponClick(NormalActivity activity, CMSCouponBean couponBean, boolean isNewUI) {
        if (PatchProxy.proxy(new Object[]{activity, couponBean, Byte.valueOf(isNewUI ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 2485, new Class[]{NormalActivity.class, CMSCouponBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null bean logs nothing; the activity is not checked here and must be non-null once a
        // bean is given.
        if (couponBean == null) {
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("activityModalityStr", couponBean.activityModalityStr);
        params.put("activityId", couponBean.activityId);
        params.put("configId", couponBean.configId);
        params.put("activityTypeStr", couponBean.activityTypeStr);
        params.put("scId", couponBean.scId);
        params.put("crowdId", couponBean.crowdId);
        String launchPageStr = "";
        // Launch pages 1 to 4 map to fixed Chinese page labels; any other value is logged as an
        // empty string.
        switch (couponBean.launchPage) {
            case 1: {
                launchPageStr = "首页";
                break;
            }
            case 2: {
                launchPageStr = "单品页";
                break;
            }
            case 3: {
                launchPageStr = "购物车";
                break;
            }
            case 4: {
                launchPageStr = "我的当当";
                break;
            }
            default:
                break;
        }
        params.put("launchPage", launchPageStr);
        params.put("startDate", couponBean.startDate);
        params.put("endDate", couponBean.endDate);
        params.put("scContent", couponBean.scContent);
        params.put("activityType", String.valueOf(couponBean.activityType));
        params.put("activityModality", String.valueOf(couponBean.activityModality));
        JSONObject scData = new JSONObject();
        // A null URL removes the key from the JSON object instead of storing null; a JSONException
        // is only printed, and logging goes on with whatever was added.
        try {
            scData.put("imgUrl",couponBean.imgUrl);
            scData.put("linkUrl",couponBean.linkUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("scData",NBSJSONObjectInstrumentation.toString(scData));

        // Event 7410 for the new layout, 7409 otherwise; the parameters are the same.
        if (isNewUI) {
            activity.postlog(7410, params);
        } else {
            activity.postlog(7409, params);
        }
    }
}
