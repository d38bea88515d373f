/*
 * Sends the discovery black-list action and reads errorCode and errorMsg from the JSON reply into
 * fields. The overridden getters return those fields instead of the parent's values.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class BlackListRequest extends ApiRequest {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Starts at -1, so getErrorCode shows whether a reply has been parsed; after hanler, an absent
   * key reads as 0.
   */
  private int errorCode = -1;
  
  private String errorMsg;
  
  public BlackListRequest(Context context) {
    super(context);
  }
  
  @Override
  public final int getErrorCode() {
    return this.errorCode;
  }
  
  @Override
  public final String getErrorMsg() {
    return this.errorMsg;
  }
  
  @Override
  public final void request(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 26421, new Class[] { Map.class }, void.class).isSupported)
      return; 
    super.request(params);
    params.put("c", "faxian");
    params.put("a", "black-list");
  }
  
  @Override
  public final void hanler(JSONObject json) {
    if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 26422, new Class[] { JSONObject.class }, void.class).isSupported)
      return; 
    super.hanler(json);
    // optInt and optString give 0 and an empty string for missing keys, so a reply without them
    // reads as code 0 with no message.
    this.errorCode = json.optInt("errorCode");
    this.errorMsg = json.optString("errorMsg");
  }
}
