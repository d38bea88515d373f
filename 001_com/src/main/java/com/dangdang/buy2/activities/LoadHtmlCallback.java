/*
 * Fills the new-user activity's web view with the rule HTML fetched by FirstProRuleRequest once
 * that request calls back.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.FirstProRuleRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * LoadHtml回调：加载返回的HTML内容
 */
public final class LoadHtmlCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final NewUserActivity activity;
    final FirstProRuleRequest task;

    LoadHtmlCallback(NewUserActivity activity, FirstProRuleRequest task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String html = this.task.getRule();
        // TextUtils.isEmpty is true for both null and "", so a missing rule leaves the web view as
        // it was.
        if (!TextUtils.isEmpty(html)) {
            // With null base and history URLs, the HTML is loaded as data and rendered as UTF-8
            // text/html.
            activity.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
