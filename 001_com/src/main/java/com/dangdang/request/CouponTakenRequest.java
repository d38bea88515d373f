/*
 * Checks which coupons of an activity the user has already taken. request sends has_taken_coupon
 * with the activity number, hanler maps each activitySerialNum in the data array to its
 * activityAwardNum, and getGatewayUrl switches to the coupon index path once enableCouponIndex has
 * been called.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取是否领过优惠券
 *
 */
public final class CouponTakenRequest extends ApiRequest {
  private String activeNum;
  /**
   * Created once in the constructor and only added to, so repeated hanler calls accumulate;
   * getCouponCounts returns this same map.
   */
  private HashMap<String, Integer> couponCounts;
  private boolean useCouponIndex;

  public CouponTakenRequest(Context context, String activeNum) {
    super(context);
    this.couponCounts = new HashMap<>();
    this.useCouponIndex = false;
    this.activeNum = activeNum;
  }
  public static ChangeQuickRedirect patchRedirect;
  @Override
  public final void request(Map<String, String> header) {
    if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 32082, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }

    // The base fills the map first; action and active_num are set afterwards and replace any
    // same-named keys.
    super.request(header);
    header.put("action", "has_taken_coupon");
    header.put("active_num", activeNum);
  }

  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32083, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }

    super.hanler(json);
    if (json == null) {
      return;
    }


    JSONArray data = json.optJSONArray("data");
    if (data != null && data.length() > 0) {
      for(int i = 0, len = data.length(); i < len; i++) {
        JSONObject item = data.optJSONObject(i);
        if (item == null || JSONObject.NULL.equals(item)) {
          continue;
        }
        String key = item.optString("activitySerialNum");
        int value = item.optInt("activityAwardNum");
        // A repeated serial number keeps the count of its last entry, and a missing count is
        // stored as 0.
        couponCounts.put(key, value);
      }
    }
  }

  @Override
  public final String getGatewayUrl(Map<String, String> header) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 32084, new Class[]{Map.class}, String.class);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }

    // enableCouponIndex must be called before the gateway URL is built to take effect.
    if (useCouponIndex) {
      return "/mapi/coupon/index.php?";
    }
    return super.getGatewayUrl(header);
  }
  // region

  public final HashMap<String, Integer> getCouponCounts() {
    return this.couponCounts;
  }

  public final void enableCouponIndex() {
    useCouponIndex = true;
  }

  // endregion
}
