package com.dangdang.zframework.utils;

/**
 * The public parameters that the reader appends to its requests and downloads, and the channel id
 * among them. They are empty until the plug-in's start-up sets them.
 */
public final class DangDangParams {
    private static String channelId = "";
    private static String publicParams = "";

    private DangDangParams() {
    }

    /** Set once at start-up; publicParams is a query fragment such as "&channelId=...&...". */
    public static void setPublicParams(String channel, String params) {
        channelId = channel == null ? "" : channel;
        publicParams = params == null ? "" : params;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getPublicParams() {
        return publicParams;
    }
}
