/*
 * Keeps two process-wide static strings with no synchronization: setChannel stores the value
 * getChannel returns, and setAppId stores the value getAppId returns, which starts as a decoded
 * constant.
 */
package cn.zenbedex.config;

import android.util.Base64;

public final class AppConfig {
	private static String channel = decodeBase64Xor("");
	private static String appId = "";
	public static String getChannel() {
		return appId;
	}
	public static void setChannel(String channel) {
		AppConfig.appId = channel;
	}
	public static String getAppId() {
		return channel;
	}
	public static void setAppId(String appId) {
		AppConfig.channel = appId;
	}
	/**
	 * Base64-decodes src, XORs each byte with a key byte picked by index modulo key length, then
	 * builds a String with a fixed charset; any exception yields null.
	 */
	private static String decodeBase64Xor(String src) {
		try {
			byte[] data = Base64.decode(src, Base64.DEFAULT);
			int length = data.length;
			byte[] keyData = "".getBytes();
			int keyLength = keyData.length;
			for (int i = 0; i < length; i++) {
				data[i] ^= keyData[i % keyLength];
			}
			return new String(data, "");
		} catch (Exception e) {
			return null;
		}
	}
}
