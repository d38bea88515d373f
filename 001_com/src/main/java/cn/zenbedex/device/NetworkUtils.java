/*
 * Provides getNetworkType, a connection label that CrashLogger writes into its report header, and
 * listLogFiles, which collects matching files from one directory. getNetworkType uses the context
 * from AppContext.getContext() and checks a permission before querying ConnectivityManager. It
 * returns a default label when that permission is missing or when neither Wi-Fi nor mobile is
 * available.
 */
package cn.zenbedex.device;

import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import cn.zenbedex.crashlog.AppContext;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>网络连接信息工具类</p>
 */
public final class NetworkUtils {

    public static String getNetworkType() {
        String netType = decodeBase64Xor("");
        // Without the permission, ConnectivityManager is never queried and the default label is
        // returned.
        boolean allowed = AppContext.getContext().checkCallingOrSelfPermission(
                "") == PackageManager.PERMISSION_GRANTED;
        if (!allowed) {
            return netType;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(
                "");
        // Wi-Fi is checked first, so it wins when both networks report available; isAvailable
        // means a connection is possible, not that one is active.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (networkInfo != null && networkInfo.isAvailable()) {
            netType = decodeString("", 82);
        } else {
            networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null && networkInfo.isAvailable()) {
                netType = decodeBase64Xor("");
            }
        }
        return netType;
    }

    /**
     * Returns a new list that is empty when dir is missing or listFiles returns null, as it does
     * for a non-directory or an unreadable one; subdirectories are not searched.
     */
    public static ArrayList<File> listLogFiles(String dir) {
        ArrayList<File> files = new ArrayList<>();
        File fileDir = new File(dir);
        if (!fileDir.exists()) {
            return files;
        }
        File[] fileList = fileDir.listFiles();
        if (fileList == null) {
            return files;
        }
        for (File file : fileList) {
            if (file.isFile()) {
                String fileName = file.getName();
                // A file qualifies when its name passes either the prefix test or the suffix test.
                if (fileName.startsWith(decodeBase64Xor("")) || fileName.endsWith(decodeString("", 13))) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * Same pair-to-byte and chained-XOR scheme as CrashLogger.decodeString, with its own two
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
            byte b = (byte) (k ^ 0x08);
            buf[0] = (byte) (buf[0] ^ 0x39);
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
