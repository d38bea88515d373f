/*
 * Action base that can log a click event for its url with the same context it navigates with.
 * reportEvent reads url and the keyword in extras. It sees the full query only when called before
 * a build has cut url down to its scheme name.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 统计反馈中介
 *
 */
public abstract class ReportingAction extends BaseTransferAction {
    public static ChangeQuickRedirect reportQuickRedirect;

    private Context reportContext;

    ReportingAction(Context context, String url) {
        super(context, url);
        this.reportContext = context;
    }

    /**
     * 相关数据上报
     *
     * @param modelId
     * @param pageId
     * @param curid
     */
    public final void reportEvent(String modelId, int pageId, String curid) {
        if (PatchProxy.proxy(new Object[]{modelId, pageId, curid}, this, reportQuickRedirect, false, 28225, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        String tActionUrl = url;
        if (url.startsWith("legendsearch://")) {
            tActionUrl = url.replace("legendsearch://", "search://");
        }
        if (!TextUtils.isEmpty(tActionUrl) && !tActionUrl.contains("key=") && extras != null) {
            String keyword = extras.getString("keyword");
            if (!TextUtils.isEmpty(keyword)) {
                if (tActionUrl.contains("=")) {
                    tActionUrl += "&key=" + keyword;
                } else {
                    tActionUrl += "key=" + keyword;
                }
            }
            if (!StringUtils.isEmpty(tActionUrl)) {
                if (tActionUrl.contains("&")) {
                    tActionUrl = tActionUrl.replaceAll("&", "#");
                }
            }
            AppLogger.logEvent(reportContext, pageId, 4002, tActionUrl, curid, 0, modelId);
        } else {
            if (!StringUtils.isEmpty(tActionUrl)) {
                if (tActionUrl.contains("&")) {
                    tActionUrl = tActionUrl.replaceAll("&", "#");
                }
            }
            AppLogger.logEvent(reportContext, pageId, 4002, tActionUrl, curid, 0, modelId);
        }
    }

}
