/*
 * Holds process-wide settings as static fields with no instance state, plus a one-way
 * initialization flag.
 */
package com.brilavia.ui;

public final class ConfigStore {

	/**
	 * Because the class is final, protected fields are reachable only from classes in this
	 * package; the public ones can be read and written from anywhere.
	 */
	protected static String sdkVersion;
	protected static String appId;
	protected static String appSecret;
	protected static String redirectUrl;
	protected static String scope;
	protected static String accessToken;
	protected static String refreshToken;
	public static String userId;
	public static String userName;
	public static String userAvatar;
	protected static String sessionKey;
	protected static String signature;
	protected static String packageName;
	protected static String deviceId;
	protected static String callbackName;
	public static String ssoPackage;
	public static String ssoActivity;
	public static int retryCount;
	protected static String ssoServer;
	public static boolean debugEnabled = false;
	protected static String ssoToken;
	
	public static Integer defaultType = 0;
	public static Integer alternateType = 1;
	public static Class loginActivityClass;
	
	/**
	 * Starts false, and markInitialized only ever sets it to true; nothing here resets it.
	 */
	private static boolean initialized = false;
	
	public static boolean isInitialized() {
		return initialized;
	}
	
	public static void markInitialized() {
		initialized = true;
	}
	
}
