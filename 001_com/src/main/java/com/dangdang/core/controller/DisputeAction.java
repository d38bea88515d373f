/*
 * Builds a web-page bundle for a dispute link. It picks a base address, adds the shared request
 * parameters, then appends whatever follows the scheme in the url, and stores the result under
 * "url". isHandledLocally always reports true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.config.CategoryConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.SchemeUrlUtils;
import com.dangdang.utils.UrlBuilder;

public final class DisputeAction extends BaseTransferAction {

    final PagerTransferAction pagerTransferAction;
    final Context context;

    DisputeAction(PagerTransferAction action, Context context, String url, Context applicationContext) {
        super(context, url);
        pagerTransferAction = action;
        this.context = applicationContext;
    }

    @Override
    public final Bundle buildBundle(String download_path, String schemeAction, int requestCode, String appKey) {
        Bundle bundle = new Bundle();
        StringBuffer sb = new StringBuffer(288);
        // Use the configured address for the scheme, else the default one
        if (StringUtils.isEmpty("disputes://")) {
            sb = new StringBuffer("http://z.shop.example/disputes/detail?");
        } else if (CategoryConfig.schemeUrls != null && CategoryConfig.schemeUrls.size() > 0) {
            String configuredUrl = CategoryConfig.schemeUrls.get("disputes://");
            if (!StringUtils.isEmpty(configuredUrl)) {
                // Only this branch keeps the buffer created with capacity 288; the other branches
                // replace it with a buffer that already holds the default address.
                sb.append(configuredUrl + "?");
            } else {
                sb = new StringBuffer("http://z.shop.example/disputes/detail?");
            }
        } else {
            sb = new StringBuffer("http://z.shop.example/disputes/detail?");
        }
        StringBuffer urlBuffer = UrlBuilder.appendCommonParams(sb, context, false);
        // When the text after the scheme is not empty, it goes in as one more parameter after the
        // common ones; an empty remainder leaves only the base address and common parameters.
        String pathAfterScheme = SchemeUrlUtils.getPathAfterScheme(url);
        if (!StringUtils.isEmpty(pathAfterScheme)) {
            UrlBuilder.appendParam(urlBuffer, pathAfterScheme, false);
        }
        bundle.putString("url", urlBuffer.toString());
        return bundle;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
