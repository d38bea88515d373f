package com.dangdang.reader.plugin.config;

import com.dangdang.core.request.ApiHostResolver;

/**
 * The server environment the reader plug-in talks to ("develop", "test", "staging" or "online", as
 * its caller sets it) and the API host of each.
 */
public final class HostConfig {
    public static String environment = "online";
    /** Debug builds log and send no statistics. */
    public static boolean debug = false;

    private HostConfig() {
    }

    public static String getAppHost() {
        if ("develop".equals(environment) || "test".equals(environment)) {
            return "http://" + ApiHostResolver.getTestApiHost(false);
        }
        if ("staging".equals(environment)) {
            return "http://" + ApiHostResolver.getStHost(false);
        }
        return "http://" + ApiHostResolver.getProductionHost();
    }
}
