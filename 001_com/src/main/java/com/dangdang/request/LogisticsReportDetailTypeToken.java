/*
 * Fixes the type BaseResponse<LogisticsReportInfo>, so Gson in
 * LogisticsReportDetailRequest.parseResponse builds LogisticsReportInfo objects; it holds the
 * request that created it.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.LogisticsReportInfo;
import com.google.gson.reflect.TypeToken;

public final class LogisticsReportDetailTypeToken extends TypeToken<BaseResponse<LogisticsReportInfo>> {

    final LogisticsReportDetailRequest request;

    LogisticsReportDetailTypeToken(LogisticsReportDetailRequest request) {
        super();
        this.request = request;
    }
}
