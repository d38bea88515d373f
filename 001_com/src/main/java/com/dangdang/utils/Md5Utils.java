package com.dangdang.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.MessageDigest;

public final class Md5Utils {

	public static ChangeQuickRedirect patchRedirect;
	private final static char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * 32-character lower-case hex MD5 of the UTF-8 bytes, or null if hashing fails.
	 */
	public static String md5(String src) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{src}, null, patchRedirect, true, 38785, new Class[]{String.class}, String.class);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(src.getBytes("UTF-8"));
			byte[] data = digest.digest();
			PatchProxyResult hexProxy = PatchProxy.proxy(new Object[]{data}, null, patchRedirect, true, 38786, new Class[]{byte[].class}, String.class);
			if (hexProxy.isSupported) {
				return (String) hexProxy.result;
			}
			// lower-case hex encoding of the digest
			int bytes_length = data.length;
			char hexDigits[] = new char[bytes_length << 1];
			for (int i = 0, j = 0; i < bytes_length; i++) {
				// Masking keeps negative bytes in 0..15; byte 0xAB yields 'a' then 'b'.
				hexDigits[j++] = HEX_DIGITS[(data[i] & 0xf0) >>> 4];
				hexDigits[j++] = HEX_DIGITS[data[i] & 0xf];
			}
			return new String(hexDigits);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** The MD5 hex of the text, used for signs and for file names made from URLs. */
	public static String encode(String src) {
		return md5(src);
	}

	public static String digest(String src) {
		return md5(src);
	}

	/** A push alias or file name: the MD5 hex of the given text. */
	public static String getAlias(String src) {
		return md5(src);
	}

	public static String buildAlias(String src) {
		return md5(src);
	}
}
