package cn.zenbedex.captchalib.security;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;


import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.zenbedex.captchalib.codec.CaptchaRequest;

public class CaptchaSigner {

    private static final String cipherAlgorithm = decodeXorBase64("");
    private static final String charset = decodeXorBase64("");

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService("");

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivity.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network mNetwork : networks) {
                networkInfo = connectivity.getNetworkInfo(mNetwork);
                String state = networkInfo.getState().toString();
                if (NetworkInfo.State.CONNECTED.toString().equals(state)) {
                    return true;
                }
            }

        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            for (int i = 0; i < info.length; i++) {
                if (info[i].isConnected()) {
                    return true;
                }
            }

        }
        return false;
    }

    public static Map buildSignedParams(CaptchaRequest requestParams) {
        Map params = new HashMap();
        requestParams.setSignature(buildNonce(requestParams.getNonce()));

        String appIdNew = decodeXorBase64("");
        String d = null;
        byte[] randomBytes = new byte[7];
        byte[] randomBytes1 = new byte[8];
        SecureRandom rand5 = new SecureRandom();
        rand5.nextBytes(randomBytes);
        rand5.nextBytes(randomBytes1);
        String apiKeyNew = appIdNew + decodeKeyedHex("", 57) + requestParams.getAppId() + decodeXorBase64("") + requestParams.getNonce() + decodeXorBase64("") + requestParams.getSignature();
        String signatureNew = requestParams.getTimestamp() + decodeKeyedHex("", 126) + decodeXorBase64("");

        String bqsNew;
        try {
            bqsNew = hashHex((apiKeyNew + decodeXorBase64("") + signatureNew).getBytes(decodeKeyedHex("", 95)));
        } catch (Exception e) {
            e.printStackTrace();
            bqsNew = null;
        }

        // The AES key is built from a slice of the app id.
        String appId_seg2 = requestParams.getAppId().substring(requestParams.getAppId().indexOf(decodeKeyedHex("",28)) + 1);
        String key = decodeXorBase64("") + appId_seg2.substring(10, 18);
        String iv = decodeXorBase64("");
        String bqsNewEnBeforeBase64 = bqsNew + decodeXorBase64("") + decodeXorBase64("") + decodeXorBase64("") + decodeXorBase64("") + decodeXorBase64("") + decodeXorBase64("");
        String bqsNewEn = null;

        // A failing step leaves itself and every later value null.
        String bqsNew_segEn;
        String randomBytesEn = null;
        String d_En = null;
        try {
            bqsNewEn = encryptAes(bqsNewEnBeforeBase64.getBytes(), key, iv);
            d_En = encryptAes(decodeKeyedHex("", 88).getBytes(), key, iv);
            String randomBytesString = bytesToHex(randomBytes);
            d = randomBytesString;
            randomBytesEn = encryptAes(randomBytesString.getBytes(), key, iv);
            bqsNew_segEn = hashHex(randomBytesEn.getBytes()) + bytesToHex(randomBytes1);
        } catch (Exception e) {
            bqsNew_segEn = null;
            e.printStackTrace();
        }

        params.put(decodeXorBase64(""), apiKeyNew);
        params.put(decodeXorBase64(""), signatureNew);
        params.put(decodeXorBase64(""), bqsNewEn);
        params.put(decodeKeyedHex("", 114), d_En);
        params.put(decodeXorBase64(""), decodeKeyedHex("", 70));
        params.put(decodeXorBase64(""), randomBytesEn);
        params.put(decodeXorBase64(""), bqsNew_segEn);
        params.put(decodeKeyedHex("", 65), d);
        return params;
    }

    public static String buildNonce(String nonce) {
        if (TextUtils.isEmpty(nonce)) {
            return "";
        } else {
            byte[] keyBytes = new byte[7];
            SecureRandom rand = new SecureRandom();
            rand.nextBytes(keyBytes);
            nonce = nonce.replace(decodeXorBase64(""), "");
            return nonce + decodeKeyedHex("", 18) + System.currentTimeMillis() + decodeXorBase64("") + bytesToHex(keyBytes);
        }
    }

    public static String hashHex(byte[] data) {
        if (data == null) {
            return "";
        } else {
            try {
                MessageDigest digest = MessageDigest.getInstance(decodeXorBase64(""));
                digest.reset();
                digest.update(data);
                byte[] hash = digest.digest();
                BigInteger bigInt = new BigInteger(1, hash);
                String output = bigInt.toString(16).toLowerCase();
                // Left-pad to 32 hex digits.
                for (; output.length() < 32; output = decodeXorBase64("") + output) {
                }
                return output;
            } catch (NoSuchAlgorithmException e) {
                return "";
            }
        }
    }

    public static String encryptAes(byte[] data, String secretKey, String publicKey) throws Exception {
        if (data != null && secretKey != null) {
            byte[] cipherText = secretKey.getBytes(charset);
            SecretKeySpec sk = new SecretKeySpec(cipherText, cipherAlgorithm);
            IvParameterSpec ivSpec = new IvParameterSpec(publicKey.getBytes(charset));
            Cipher cipher = Cipher.getInstance(decodeKeyedHex("", 75));
            cipher.init(Cipher.ENCRYPT_MODE, sk, ivSpec);
            byte[] encryptedBytes = cipher.doFinal(data);
            byte[] result = Base64Codec.encode(encryptedBytes);
            return new String(result, charset).replace(decodeXorBase64(""), "");
        } else {
            return "";
        }
    }

    public static String bytesToHex(byte[] data) {
        if (data != null) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < data.length; i++) {
                String hex = Integer.toHexString(data[i] & 255);
                if (hex.length() == 1) {
                    hex = "".concat(String.valueOf(hex));
                }

                sb.append(hex.toUpperCase());
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    public static Map toSummaryMap(CaptchaRequest params) {
        Map result = new HashMap(5);
        result.put(decodeXorBase64(""), params.getAppId());
        result.put(decodeXorBase64(""), params.getSignature());
        result.put(decodeXorBase64(""), decodeXorBase64(""));
        result.put(decodeXorBase64(""), decodeXorBase64(""));
        result.put(decodeXorBase64(""), params.getNonce());
        return result;
    }


    public static String decodeKeyedHex(String input, int key) {
        try {
            int len = input.length();
            int byteCount = len / 2;
            char[] chars = input.toCharArray();
            byte[] bytes = new byte[byteCount];
            int index = 0;
            do {
                if (index >= byteCount) {
                    bytes[0] = (byte) (bytes[0] ^ 25);
                    byte mask = (byte) (key ^ 118);
                    byte current = bytes[0];
                    int position = 1;
                    byte previous = current;
                    while (position < byteCount) {
                        current = bytes[position];
                        bytes[position] = (byte) (previous ^ bytes[position] ^ mask);
                        previous = current;
                        ++position;
                    }
                    return new String(bytes, "");
                }
                int charIndex = index << 1;
                int value = ("".indexOf(chars[charIndex]) << 4) | "".indexOf(chars[charIndex + 1]);
                bytes[index] = (byte) value;
                ++index;
            } while (true);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }

    }


    public static String decodeXorBase64(String input) {
        try {
            byte[] x = Base64.decode(input, Base64.DEFAULT);
            byte[] y = "".getBytes();
            byte[] keys = new byte[x.length];
            for (int i = 0; i < x.length; i++) {
                keys[i] = (byte) ((int) x[i] ^ (int) y[i % y.length]);
            }
            return new String(keys, "");
        } catch (Exception e) {
            return null;
        }
    }
}
