/*
 * Subclasses Gson's TypeToken so that getType returns BaseResponse<LogisticsReportInfo> for
 * LogisticsDetailRequest's parsing; owner holds the request that created it.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.LogisticsReportInfo;
import com.google.gson.reflect.TypeToken;

public final class LogisticsDetailTypeToken
  extends TypeToken<BaseResponse<LogisticsReportInfo>>
{
  final LogisticsDetailRequest owner;
  
  LogisticsDetailTypeToken(LogisticsDetailRequest paramLogisticsDetailRequest)
  {
    this.owner = paramLogisticsDetailRequest;
  }
}
