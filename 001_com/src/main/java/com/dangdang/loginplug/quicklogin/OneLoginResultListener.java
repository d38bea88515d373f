/*
 * Handles the OneLoginHelper token result for its OneLoginProvider. It reads status and errorCode
 * from the JSON and then chooses between the server login, closing the activity, and a logged
 * fallback to the regular login page.
 */
package com.dangdang.loginplug.quicklogin;

import com.dangdang.core.log.DebugLog;
import com.lorravex.onelogin.listener.AbstractOneLoginListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class OneLoginResultListener extends AbstractOneLoginListener
{
  public static ChangeQuickRedirect patchRedirect;
  final OneLoginProvider owner;

  OneLoginResultListener(OneLoginProvider paramOneLoginProvider)
  {
    this.owner = paramOneLoginProvider;
  }

  public final void onResult(JSONObject paramJSONObject)
  {
    if (PatchProxy.proxy(new Object[] { paramJSONObject }, this, patchRedirect, false, 31594, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
      return;
    // optInt yields 0 when status is absent, so a result with no status always takes one of the
    // non-success paths.
    int i = paramJSONObject.optInt("status");
    String str = paramJSONObject.optString("errorCode");
    // On status 200, optString turns any missing token, process_id or authcode key into an empty
    // string before requestLogin is called.
    if (i == 200)
    {
      String token = paramJSONObject.optString("token");
      String processId = paramJSONObject.optString("process_id");
      String authcode = paramJSONObject.optString("authcode");
      this.owner.requestLogin(token, processId, authcode);
      return;
    }
    // Error codes -20301 and -20302 only finish the activity, with no log entry or report.
    if ((str.equals("-20301")) || (str.equals("-20302")))
    {
      this.owner.finishActivity();
      return;
    }
    // Any other result, for example status 500 with errorCode "-1", is logged as "errorCode=-1"
    // and reported before the fallback.
    DebugLog.logEvent(this.owner.context, 1720, 7222, "", "type=md", 0, "errorCode=" + str, "");
    DebugLog.reportError(this.owner.context, "ThirdLoginTokenFailed", "漫道errorCode:" + str + ", status:" + i);
    this.owner.openLoginPage();
  }
}
