/*
 * Asks the strategy route service which one-click authentication type to use and saves it in
 * KvStore under one_click_authentication. Parameters pass through to ApiRequest unchanged.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.core.utils.KvStore;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class StrategyRouteRequest extends ApiRequest {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 100 is the fallback type, kept when the reply fails checkResponse, has a non-zero statusCode,
   * or has no type field.
   */
  public int oneClickType = 100;

  public StrategyRouteRequest(Context ctx) {
    super(ctx);
  }

  @Override
  public void hanler(JSONObject response) {
    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31643, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }
    super.hanler(response);
    // The value is saved only when checkResponse passes and statusCode is 0; otherwise neither the
    // field nor the stored value changes.
    if (checkResponse() && response.optInt("statusCode") == 0) {
      oneClickType = response.optInt("type", 100);
      KvStore.getInstance().putInt("one_click_authentication", oneClickType);
    }
  }

  @Override
  public String getGatewayUrl(Map<String, String> params) {
    return "/customer/strategy/route?";
  }
}
