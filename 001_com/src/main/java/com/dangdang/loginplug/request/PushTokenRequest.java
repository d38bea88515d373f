/*
 * Registers this device's push client id with the device-maintenance endpoint. It sends the
 * encoded brand and model, the client id and the OS version, and only writes the reply to the
 * debug log under push_update_token. Nothing from the response is kept on the instance.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

/** 推送注册 推送id */
@NBSInstrumented
public final class PushTokenRequest extends ApiRequest {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The constructor always replaces this default with the given client id, which is sent as
   * client_id.
   */
  private String clientId = "";

  public PushTokenRequest(Context context, String clientId) {
    super(context);
    this.clientId = clientId;
  }

  @Override
  public void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31649, new Class[]{Map.class}, Void.TYPE).isSupported) {
      return;
    }
    // The model and OS version come from static CommonUtils fields, so they must already be filled
    // when request runs.
    params.put("model", CommonUtils.encodedBrandModel);
    params.put("client_id", clientId);
    params.put("os_version", CommonUtils.osVersion);
    super.request(params);
  }

  @Override
  public void hanler(JSONObject response) {
    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31650, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
      return;
    }
    super.hanler(response);
    // For a non-null response the text goes through NBSJSONObjectInstrumentation.toString and is
    // only logged; no result field is set.
    DebugLog.debug("push_update_token", "success: " + (!(response instanceof JSONObject) ? response.toString()
        : NBSJSONObjectInstrumentation.toString(response)));
  }

  @Override
  public String getGatewayUrl(Map<String, String> params) {
    return "/mservice-web/device/maintainClient?";
  }
}
