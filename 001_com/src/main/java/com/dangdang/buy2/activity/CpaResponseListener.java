/*
 * Volley listener that takes a String ParsedResponse and writes its result to the debug log;
 * nothing else is done with the response.
 */
package com.dangdang.buy2.activity;

import com.android.volley.toolbox.ParsedResponse;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CpaResponseListener
  implements com.android.volley.Response.Listener
{
  public static ChangeQuickRedirect patchRedirect;
  final ActivityOpen open;
  
  CpaResponseListener(ActivityOpen activityOpen)
  {
    this.open = activityOpen;
  }
  
  @Override
  public final void onResponse(Object result)
  {
    // The Object is cast first so the typed response can be handed to PatchProxy; any other
    // argument type fails here with ClassCastException.
    ParsedResponse<String> response = (ParsedResponse<String>)result;
    if (PatchProxy.proxy(new Object[] { response }, this, patchRedirect, false, 5995, new Class[] { ParsedResponse.class }, Void.TYPE).isSupported) {
      return;
    }
    DebugLog.info("百度CPA计费 response =" + response.result);
  }
}
