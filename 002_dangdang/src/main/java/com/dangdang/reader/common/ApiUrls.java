/*
 * Holds static API endpoint strings, each built by appending a fixed path to one base domain.
 */
package com.dangdang.reader.common;

public final class ApiUrls {

    public static String mediaApiUrl;
    public static String mobileApiUrl;
    public static String mobileApiAltUrl;
    public static String baseUrl;

    /**
     * The fields stay null until this runs, and a later call overwrites all four.
     */
    public static void init(String baseDomain) {
        mediaApiUrl = baseDomain + "/media/api2.go?";
        mobileApiUrl = baseDomain + "/mobile/api2.do?";
        mobileApiAltUrl = baseDomain + "/mobile/api2.do?";
        baseUrl = baseDomain;
    }

}
