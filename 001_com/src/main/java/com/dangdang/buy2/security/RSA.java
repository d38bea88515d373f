/*
 * Encrypts bytes with an RSA public key that the native library supplies as Base64 text.
 * loadPublicKey decodes and parses that key once and caches it. encryptData builds a fresh PKCS#1
 * v1.5 cipher on each call and returns Base64 ciphertext, or null on any failure.
 */
package com.dangdang.buy2.security;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * NDK加密安全库的加密工具类
 */
public class RSA {

	public static ChangeQuickRedirect changeQuickRedirect;

	RSA() {
	}

	/**
	 * Shared cache; volatile, and the loader is synchronized, so concurrent first calls parse the
	 * key only once.
	 */
	private volatile static PublicKey publicKey = null;

	/**
	 * 加载公钥
	 */
	private synchronized static PublicKey loadPublicKey() throws Exception {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19090, new Class[0],
				PublicKey.class);
		if (result.isSupported) {
			return (PublicKey) result.result;
		}
		if (publicKey == null) {
			try {
				// A null string from native code ends in the NullPointerException catch below; the
				// other catches turn lookup and parsing failures into plain Exceptions with a
				// message.
				final String publicKeyStr = Security.public_key();
				byte[] keyBytes;
				keyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT);
				X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				publicKey = keyFactory.generatePublic(keySpec);
			} catch (NoSuchAlgorithmException e) {
				throw new Exception("无此算法");
			} catch (InvalidKeySpecException e) {
				throw new Exception("公钥非法");
			} catch (NullPointerException e) {
				throw new Exception("公钥数据为空");
			}
		}
		return publicKey;
	}

	public static String encryptData(byte[] data) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19091,
				new Class[]{byte[].class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		try {
			// PKCS#1 v1.5 padding limits input to the key's byte length minus 11, e.g. 245 bytes
			// for a 2048-bit key; longer data fails in doFinal and the method returns null.
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey());
			byte[] encryptedBytes = cipher.doFinal(data);
			return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
