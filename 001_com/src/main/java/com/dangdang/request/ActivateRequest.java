/*
 * Sends the lading-code activation call: the constructor keeps the password, never null, and
 * request adds the controller, action and URL-encoded password to the caller's map before the base
 * request runs.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 激活提货码
 *
 */
public final class ActivateRequest extends ApiRequest {
  private String mac;
  private String imei;
  private String imsi;
  private String password = "";

  public ActivateRequest(Context context, String password) {
    super(context);
    // A null password becomes "" so URLEncoder.encode in request is never handed null.
    this.password = password == null ? "" : password;
    mac = CommonUtils.getUniqueId();

    imei = CommonUtils.getDeviceId();
    imsi = CommonUtils.getSubscriberId();
  }
  public static ChangeQuickRedirect patchRedirect;
  @Override
  public final void request(Map<String, String> header) {
    // When a Robust patch is registered for this method, PatchProxy runs it and the body below is
    // skipped.
    if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 31914, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }
    header.put("a", "active");
    header.put("c", "lading-code");
    header.put("password", URLEncoder.encode(password));
    super.request(header);
  }
}
