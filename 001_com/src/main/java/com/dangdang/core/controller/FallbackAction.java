/*
 * Action returned when no mapped method matched. Its url is the marker action-null, which
 * buildIntent logs and rejects, and its bundle is always null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

/**
 * 如果该字典没有被转换成操作，则由该操作兜底处理。
 *
 */

public final class FallbackAction extends BaseTransferAction {

    final UrlDispatcher owner;

    FallbackAction(UrlDispatcher dispatcher, Context context, String url) {
        super(context, url);
        this.owner = dispatcher;
    }

    @Override
    public final Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        return null;
    }

}
