/*
 * Asks the logistics service for the report detail of one order and parses the reply into a
 * BaseResponse holding LogisticsReportInfo. getAction names the logistics service, and request
 * adds the report-detail action and the orderId. parseResponse keeps the parsed data so
 * getLogisticsDetail can return it afterwards.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.LogisticsReportInfo;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;

@NBSInstrumented
public final class LogisticsDetailRequest
  extends BasicOperate<LogisticsReportInfo>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null until parseResponse has run.
   */
  private LogisticsReportInfo logisticsDetail;
  private String orderId;
  
  public LogisticsDetailRequest(Context paramContext, String paramString)
  {
    super(paramContext);
    this.orderId = paramString;
  }
  
  @Override
  public final BaseResponse<LogisticsReportInfo> parseResponse(String paramString)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramString }, this, changeQuickRedirect, false, 37205, new Class[] { String.class }, BaseResponse.class);
    if (localPatchProxyResult.isSupported) {
      return (BaseResponse<LogisticsReportInfo>)localPatchProxyResult.result;
    }
    Gson localGson = new Gson();
    // The TypeToken subclass carries the full generic type BaseResponse<LogisticsReportInfo>,
    // which a plain class literal cannot express, so Gson builds the nested data as
    // LogisticsReportInfo.
    Type localType = new LogisticsDetailTypeToken(this).getType();
    BaseResponse localBaseResponse = (BaseResponse)NBSGsonInstrumentation.fromJson(localGson, paramString, localType);
    this.logisticsDetail = ((LogisticsReportInfo)localBaseResponse.getData());
    return localBaseResponse;
  }
  
  public final LogisticsReportInfo getLogisticsDetail()
  {
    return this.logisticsDetail;
  }
  
  @Override
  public final void request(Map<String, String> paramMap)
  {
    if (PatchProxy.proxy(new Object[] { paramMap }, this, changeQuickRedirect, false, 37204, new Class[] { Map.class }, Void.TYPE).isSupported) {
      return;
    }
    // The superclass fills the map first; the action and orderId are put afterwards, so they
    // replace any same keys it set.
    super.request(paramMap);
    paramMap.put("a", "report-detail");
    paramMap.put("orderId", this.orderId);
  }
  
  @Override
  public final String getAction()
  {
    return "logistics";
  }
}
