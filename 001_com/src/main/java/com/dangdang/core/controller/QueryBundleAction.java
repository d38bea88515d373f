package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.SchemeUrlUtils;

import java.util.Map;

/**
 * Opens the page that a link's scheme names; each query value of the link is handed to the page
 * as a string extra.
 */
abstract class QueryBundleAction extends BaseTransferAction {

    QueryBundleAction(Context context, String url) {
        super(context, url);
    }

    @Override
    public Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        Bundle bundle = new Bundle();
        Map<String, String> values = SchemeUrlUtils.parseParams(url);
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }
}
