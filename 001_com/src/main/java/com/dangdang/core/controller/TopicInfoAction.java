package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.SchemeUrlUtils;
import com.dangdang.utils.UrlBuilder;

public final class TopicInfoAction extends BaseTransferAction {

    final PagerTransferAction pagerTransferAction;
    final Context context;
    final String pageId4;

    TopicInfoAction(PagerTransferAction action, Context context, String url, Context applicationContext, String pageId) {
        super(context, url);
        pagerTransferAction = action;
        this.context = applicationContext;
        pageId4 = pageId;
    }

    @Override
    public final Bundle buildBundle(String download_path, String schemeAction, int requestCode, String appKey) {
        AppLogger.logEvent(context, requestCode, 7120, pageId4, appKey, 0, download_path, schemeAction);
        StringBuffer sb = new StringBuffer(288);
        sb.append("http://" + StringUtils.getHost(context) + "/get_topic_info.php?");
        sb = UrlBuilder.appendCommonParams(sb, context, false);
        // An empty remainder after the scheme adds nothing, leaving the page address with only the
        // common parameters.
        String pathAfterScheme = SchemeUrlUtils.getPathAfterScheme(url);
        if (!StringUtils.isEmpty(pathAfterScheme)) {
            UrlBuilder.appendParam(sb, pathAfterScheme, false);
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", sb.toString());
        return bundle;
    }

}
