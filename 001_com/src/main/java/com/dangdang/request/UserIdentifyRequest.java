/*
 * Checks whether the user's identity has been verified. The constructor hands itself to
 * HttpSchemeHelper.configureHttps, getGatewayUrl builds the user-info URL through the same helper,
 * request sets controller and action after the base fills the map, and hanler stores the result
 * object as a UserIdentifyInfo.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.UserIdentifyInfo;
import com.dangdang.utils.HttpSchemeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

/**
 *用户身份认证检查接口
 */
public final class UserIdentifyRequest extends ApiRequest {
    /**
     * Stays null until a response with a result object arrives, so getUserIdentifyInfo can return
     * null.
     */
    private UserIdentifyInfo userIdentifyInfo;

    public UserIdentifyRequest(Context context) {
      super(context);
      HttpSchemeHelper.configureHttps(context, this);
    }

    @Override public final void request(Map<String, String> header) {
      if (PatchProxy.proxy(new Object[]{header},this,patchRedirect,false,32090,new Class[]{Map.class},Void.TYPE).isSupported){
        return;
      }
      // Base keys go in first; c and a are put afterwards and overwrite same-named entries.
      super.request(header);
      header.put("c", "user-info");
      header.put("a", "check-user-identify");
    }

    @Override public final void hanler(JSONObject json) {

      if (PatchProxy.proxy(new Object[]{json},this,patchRedirect,false,32091,new Class[]{JSONObject.class},Void.TYPE).isSupported){
        return;
      }
      super.hanler(json);
      JSONObject jsonObj = json.optJSONObject("result");
      if (jsonObj != null && !JSONObject.NULL.equals(jsonObj)){
        userIdentifyInfo = new UserIdentifyInfo();
        // A missing is_identify reads as 0 and a missing message as "".
        userIdentifyInfo.isIdentify = jsonObj.optInt("is_identify");
        userIdentifyInfo.message = jsonObj.optString("message");
      }
    }
    public static ChangeQuickRedirect patchRedirect;
    public final UserIdentifyInfo getUserIdentifyInfo() {
      return userIdentifyInfo;
    }

  @Override public final String getGatewayUrl(Map<String, String> header) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{header},this,patchRedirect,false,32092,new Class[]{Map.class},String.class);
    if (patchProxyResult.isSupported){
      return (String) patchProxyResult.result;
    }
    return HttpSchemeHelper.buildBaseUrl(mContext, header, "/mapi7/user-info");
  }
}
