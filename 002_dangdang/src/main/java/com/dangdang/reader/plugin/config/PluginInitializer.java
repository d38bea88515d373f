package com.dangdang.reader.plugin.config;

import android.content.Context;

import com.dangdang.reader.common.ApiUrls;
import com.dangdang.reader.common.request.BaseJsonRequest;

/**
 * Sets the reader plug-in up for its caller: the API host, and who calls (app id) for which user
 * (user id and token), sent with each request of the plug-in.
 */
public final class PluginInitializer {
    private static final PluginInitializer instance = new PluginInitializer();
    private String appId;
    private String userId;
    private String token;

    private PluginInitializer() {
    }

    public static PluginInitializer getInstance() {
        return instance;
    }

    public void init(Context context) {
        ApiUrls.init(HostConfig.getAppHost());
    }

    public synchronized void initReader(String appId, String userId, String token) {
        this.appId = appId;
        this.userId = userId;
        this.token = token;
    }

    /** The parameters every request of the plug-in carries from now on. */
    public synchronized void initPublicParams() {
        if (ApiUrls.mobileApiUrl == null) {
            ApiUrls.init(HostConfig.getAppHost());
        }
        StringBuilder params = new StringBuilder();
        append(params, "appId", appId);
        append(params, "userId", userId);
        append(params, "token", token);
        BaseJsonRequest.publicParams = params.toString();
    }

    private static void append(StringBuilder params, String name, String value) {
        if (value != null && value.length() > 0) {
            params.append('&').append(name).append('=').append(value);
        }
    }
}
