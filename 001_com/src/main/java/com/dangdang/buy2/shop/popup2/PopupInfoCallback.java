/*
 * Turns the reply to the coupon-popup request from ShopPopupPresenter.showMessage into a PopupBean
 * for the listener. It quits silently on a null response or a nonzero errorCode. The "type" field
 * selects the payload to parse: a "bell" object, a "reward" object, or a "fans" array of coupons
 * typed through CouponListType. The shared collect fields are copied onto the new bean, and
 * onPopupClick receives it. An unmatched type, or an exception while parsing, leads to no listener
 * call and no toast.
 */
package com.dangdang.buy2.shop.popup2;

import com.dangdang.buy2.shop.model.PopupBean;
import com.dangdang.buy2.shop.request.CouponPopupRequest;
import com.dangdang.request.ApiRequest2;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public final class PopupInfoCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final ShopPopupPresenter presenter;

    final CouponPopupRequest request;

    PopupInfoCallback(ShopPopupPresenter presenter, CouponPopupRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // Robust hot-patch hook: when a patch handles this method, the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JSONObject object = this.request.getResponse();
        if (object == null) {
            return;
        }
        // optInt yields 0 for a missing key, so a response without "errorCode" is treated as
        // success. Unlike the other two callbacks, a failure here shows no toast.
        int code = object.optInt("errorCode");
        if (code != 0) {
            return;
        }
        String type = object.optString("type");
        // These fields are read once before the switch so every case copies the same values. When
        // the keys are absent they take optInt's and optString's defaults.
        int isCollected = object.optInt("is_collected");
        String beforeCollectTxt = object.optString("before_collect_txt");
        String afterCollectTxt = object.optString("after_collect_txt");
        Gson gson = new Gson();
        try {
            // A type that matches no case falls through, so nothing is delivered to the listener.
            switch (type) {
                case "bell":
                    JSONObject bellObj = object.optJSONObject("bell");
                    // If "bell" is absent, the exception raised while reading it is caught below
                    // and only logged, so onPopupClick is not called.
                    PopupBean.BellBean bean = NBSGsonInstrumentation.fromJson(gson, bellObj instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(bellObj) : bellObj.toString(), PopupBean.BellBean.class);
                    PopupBean popup = new PopupBean();
                    popup.bell = bean;
                    popup.type = type;
                    popup.is_collected = isCollected;
                    popup.before_collect_txt = beforeCollectTxt;
                    popup.after_collect_txt = afterCollectTxt;
                    // Only the bell payload is set on this bean; reward and coupons are not
                    // assigned here.
                    this.presenter.listener.onPopupClick(popup);
                    return;
                case "reward":
                    JSONObject rewardObj = object.optJSONObject("reward");
                    // The reward case mirrors the bell case; only the source key and the payload
                    // field differ.
                    PopupBean.RewardBean reward = NBSGsonInstrumentation.fromJson(gson, rewardObj instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(rewardObj) : rewardObj.toString(), PopupBean.RewardBean.class);
                    PopupBean popup0 = new PopupBean();
                    popup0.reward = reward;
                    popup0.type = type;
                    popup0.is_collected = isCollected;
                    popup0.before_collect_txt = beforeCollectTxt;
                    popup0.after_collect_txt = afterCollectTxt;
                    this.presenter.listener.onPopupClick(popup0);
                    return;
                case "fans":
                    // Gson needs this TypeToken subclass to recover the list's element type at
                    // runtime; the anonymous-style subclass keeps the generic argument reachable
                    // through getType.
                    Type typeToken = new CouponListType(this).getType();
                    JSONArray jsonArray = object.optJSONArray("fans");
                    // The parsed list is cast to a raw List. Its elements are CouponsBean objects
                    // because of the type token, not because of the cast.
                    List coupons = (List) NBSGsonInstrumentation.fromJson(gson, jsonArray instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(jsonArray) : jsonArray.toString(), typeToken);
                    PopupBean popup1 = new PopupBean();
                    popup1.coupons = coupons;
                    popup1.type = type;
                    popup1.is_collected = isCollected;
                    popup1.before_collect_txt = beforeCollectTxt;
                    popup1.after_collect_txt = afterCollectTxt;
                    this.presenter.listener.onPopupClick(popup1);
                    return;
            }
        } catch (Exception ex) {
            // Parse failures are only printed, so the popup silently does not open.
            ex.printStackTrace();
        }
    }
}
