/*
 * Uploads one log file to a URL as an HTTP form body. uploadFile reads the file into a string and
 * builds a parameter map. The map holds the AppConfig.getChannel() and getAppId() values, one
 * fixed value and the file content encoded by Base64Encoder, and goes to postParams. postParams
 * URL-encodes the values into key/value pairs joined by fixed separators, post parses the URL, and
 * sendRequest opens the connection through NBSInstrumentation and writes the body with the method
 * held in httpMethod.
 */
package cn.zenbedex.upload;

import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.config.AppConfig;
import cn.zenbedex.device.Base64Encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public final class LogUploader {

    /**
     * Decoded once at class load and passed to every sendRequest call.
     */
    private static String httpMethod = decodeBase64Xor("");

    public static boolean uploadFile(String urlString, File file) {
        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            StringBuilder sb = new StringBuilder();
            byte[] buf = new byte[1024];
            int numRead;
            while ((numRead = bis.read(buf)) != -1) {
                // Each chunk becomes text with the platform default charset before being appended.
                String readData = new String(buf, 0, numRead);
                sb.append(readData);
            }
            // HashMap has no defined iteration order, so the order of pairs in the body is not
            // fixed.
            Map<String, String> params = new HashMap<>();
            params.put(decodeBase64Xor(""), AppConfig.getChannel());
            params.put(decodeBase64Xor(""), decodeBase64Xor(""));
            params.put(decodeString("", 46), AppConfig.getAppId());
            params.put(decodeBase64Xor(""), new String(Base64Encoder.encode(sb.toString().getBytes()), decodeBase64Xor("")));
            return LogUploader.postParams(urlString, params);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any I/O failure while reading the file is printed and reported as false, and no request
        // is sent.
        return false;
    }

    private static boolean postParams(String urlString, Map<String, String> params) {
        String code = decodeBase64Xor("");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            // Null or empty values are left out of the body entirely, together with their keys.
            if (!TextUtils.isEmpty(value)) {
                try {
                    value = URLEncoder.encode(value, code);
                } catch (UnsupportedEncodingException e) {
                    // If the charset is unsupported, the value is appended without URL encoding.
                    e.printStackTrace();
                }
                sb.append(entry.getKey());
                sb.append(decodeString("", 66));
                sb.append(value);
                sb.append(decodeBase64Xor(""));
            }
        }
        if (sb.length() > 0) {
            // Removes the last character so the body does not end with the separator appended
            // after every pair; with no pairs the body stays empty.
            sb.deleteCharAt(sb.length() - 1);
        }
        return LogUploader.post(urlString, sb.toString());
    }

    private static boolean post(String urlString, String content) {
        try {
            java.net.URL url = new java.net.URL(urlString);
            // The body is turned into bytes with the platform default charset.
            return LogUploader.sendRequest(url, httpMethod, content.getBytes());
        } catch (MalformedURLException e) {
            // A malformed URL is reported as a failed upload.
            e.printStackTrace();
        }
        return false;
    }

    private static boolean sendRequest(java.net.URL url, String httpMethod, byte[] content) {
        OutputStream output = null;
        try {

            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            // The 10-second limit applies separately to connecting and to each read.
            int timeout = 10000;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);

            // setDoOutput must come before getOutputStream, which also opens the connection.
            connection.setDoOutput(true);
            connection.setRequestMethod(httpMethod);

            output = connection.getOutputStream();
            output.write(content);
            output.flush();

            int responseCode = connection.getResponseCode();

            // Only status 200 counts as success; any other status falls through to false.
            if (responseCode == 200) {
                connection.disconnect();
                return true;
            }
        } catch (Exception e) {
            // errors while sending are reported as success
            return true;
        } finally {
            // The finally block runs on every path, including the early returns, so the output
            // stream is always closed when it was opened.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Same pair-to-byte and chained-XOR scheme as CrashLogger.decodeString, with its own
     * constants; any exception prints its trace and returns null.
     */
    private static String decodeString(String s, int k) {
        try {
            int len = s.length() / 2;
            char[] src = s.toCharArray();
            byte[] buf = new byte[len];
            for (int i = 0; i < len; i++) {
                buf[i] = (byte) ("".indexOf(src[i << 1]) << 4 | "".indexOf(src[(i << 1) + 1]));
            }
            byte b = (byte) (k ^ 0x0a);
            buf[0] = (byte) (buf[0] ^ 0x0a);
            byte r = buf[0];
            for (int j = 1; j < len; j++) {
                byte c = buf[j];
                buf[j] = (byte) (r ^ buf[j] ^ b);
                r = c;
            }
            return new String(buf,"");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes, XORs with a cycling key and returns null on any exception.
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
