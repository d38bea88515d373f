/*
 * Captures BaseResponse<LogisticsReportInfo> as a Gson TypeToken for LogisticsReportRequest's
 * parsing; owner keeps the creating request.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.LogisticsReportInfo;
import com.google.gson.reflect.TypeToken;

public final class LogisticsReportTypeToken extends TypeToken<BaseResponse<LogisticsReportInfo>> {
	final LogisticsReportRequest owner;

	LogisticsReportTypeToken(final LogisticsReportRequest request) {
		super();
		this.owner = request;
	}
}
