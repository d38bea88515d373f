/*
 * Completes a hybrid navigation once a config request returns. It reads the entry stored under key
 * in the response JSON and may send the user to login when that entry asks for it. Otherwise it
 * writes the entry's url, with query and common parameters appended, into the host action's
 * extras. Each failed check returns silently and leaves host.extras without a url.
 */
package com.dangdang.core.controller;

import android.content.Intent;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ConfigRequest;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 回调
 */
public final class ReviewUrlCallback implements ApiRequest2.RequestCallback {
    /**
     * 所属跳转动作的引用
     */
    final HybridAction host;
    /**
     * 网络请求对象
     */
    final ConfigRequest response;
    /**
     * 数据的关键字
     */
    final String key;
    /**
     * 追加到url后的查询字符串
     */
    final String query;

    ReviewUrlCallback(HybridAction _host, ConfigRequest _response, String _key, String _query) {
        host = _host;
        response = _response;
        key = _key;
        query = _query;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final void callBack() {
        // A patch redirect that supports this call replaces the whole callback.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 28052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 判断数据是否有效
        if (!response.checkResponse() || response.getResponse() == null) {
            return;
        }
        // 提取所需要的字段值
        JSONObject config = response.getResponse().optJSONObject(key);
        if (config == null) {
            return;
        }
        // optString yields an empty string for a missing field, so a missing url still goes on to
        // become "?" plus the query.
        String url = config.optString("url");
        String needlogin = config.optString("needlogin");
        // 如果需要登录状态,重定向给登录逻辑
        if (!StringUtils.isEmpty(needlogin) && "1".equals(needlogin)) {
            // If redirectToLogin returns false, control falls through and the url is still built
            // and stored.
            if (BaseTransferAction.redirectToLogin(host.context, host.url, new Intent("android.intent.action.DD_VIEW"))) {
                return;
            }
        }
        // 加上url参数请求行
        StringBuffer urlBuilder = new StringBuffer();
        // The separator is chosen so the query joins correctly: a/b gives a/b?q, and a/b?x=1 gives
        // a/b?x=1&q.
        if (url.contains("?")) {
            urlBuilder.append(url + "&" + query);
        } else {
            urlBuilder.append(url + "?" + query);
        }
        // 参数添加
        urlBuilder = UrlBuilder.appendCommonParams(urlBuilder, host.context);
        // 将连接添加到extras包中
        host.extras.putString("url", urlBuilder.toString());
    }
}
