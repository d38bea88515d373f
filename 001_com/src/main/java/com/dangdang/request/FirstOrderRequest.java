/*
 * Asks whether the user's next order is a first order and what the server time is. Device
 * identifiers are read once in the constructor, request sends the non-empty ones with the
 * first_order action, and hanler parses the flag and time only when no error code is set.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
  检查是否是首单，以及当前时间
 */
public final class FirstOrderRequest extends ApiRequest {
  public static ChangeQuickRedirect patchRedirect;
  private boolean firstOrder = false;
  private long curTime = 0;
  private String mac;
  private String imei;
  private String imsi;
  private String oaid;
  public FirstOrderRequest(Context context) {
    super(context);
    mac = CommonUtils.getUniqueId();
    imei = CommonUtils.getDeviceId();
    imsi = CommonUtils.getSubscriberId();
    oaid = CommonUtils.getOaid(context);
  }

  @Override
  public final void request(Map<String, String> header) {
    if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 32085, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }
    super.request(header);
    header.put("action", "first_order");
    // Each identifier goes out only when non-empty, so an unavailable one is omitted rather than
    // sent blank.
    if (!CommonUtils.isEmptyString(mac)) {
      header.put("mac", mac);
    }
    if (!CommonUtils.isEmptyString(imei)) {
      header.put("imei", imei);
    }
    if (!CommonUtils.isEmptyString(imsi)) {
      header.put("imsi", imsi);
    }
    if (!CommonUtils.isEmptyString(oaid)) {
      header.put("oaid", oaid);
    }
  }

  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32086, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }
    super.hanler(json);
    // Checked after super.hanler(json); on a non-zero code firstOrder and curTime keep their
    // previous values, false and 0 on a first call.
    if (getErrorCode() != 0) {
      return;
    }
    if (json != null && !JSONObject.NULL.equals(json)) {
      // Only the text "1" sets the flag, and optString turns a numeric 1 into "1"; a missing
      // curtime gives 0.
      firstOrder = "1".equals(json.optString("is_first_order"));
      curTime = json.optLong("curtime");
    }
  }


  public final boolean isFirstOrder() {
    return firstOrder;
  }

  public final long getCurTime() {
    return curTime;
  }
}
