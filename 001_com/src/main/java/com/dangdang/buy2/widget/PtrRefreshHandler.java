/*
 * Pull-to-refresh handler: checkCanDoRefresh always returns false and onRefreshBegin does nothing.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class PtrRefreshHandler implements PtrHandler {
    final CmsWebView webView;//持有对象

    PtrRefreshHandler(CmsWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return false;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
    }
}
