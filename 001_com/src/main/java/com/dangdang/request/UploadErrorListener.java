/*
 * Receives Volley errors for report uploads and drops them, so a failed report has no effect on
 * the app.
 */
package com.dangdang.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class UploadErrorListener implements Response.ErrorListener {

    final DataReportUploader owner;

    UploadErrorListener(DataReportUploader uploader) {
        owner = uploader;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // 上报失败时忽略
    }
}
