/*
 * Writes a crash report for a Throwable to a new file on external storage. It does so only when
 * storage is in the accepted state and the throwable's stack trace or message contains the value
 * of AppConfig.getChannel(). The report holds a formatted timestamp, OS release, manufacturer,
 * model, CPU ABI and the NetworkUtils network type, followed by the full stack trace. getLogDir
 * builds the folder from the storage root, a fixed folder name and the same channel value, so
 * reports are grouped per channel.
 */
package cn.zenbedex.crash;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.config.AppConfig;
import cn.zenbedex.device.NetworkUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>
 * 程序运行时异常信息记录工具类
 * <p>
 * 记录程序运行时异常日志
 * 主要包含时间、设备信息、异常信息
 */
public final class CrashLogger {

    private static final String logDirName = decodeBase64Xor("");

    private static final String filePrefix = decodeBase64Xor("");

    private static final String fileSuffix = decodeBase64Xor("");

    public static void writeCrashLog(Throwable ex) {
        // Any storage state other than the single accepted one skips logging, since the report can
        // only go on external storage.
        boolean isMounted = Environment.getExternalStorageState().equals("");
        if (!isMounted) {
            return;
        }
        String message = ex.getMessage();
        StackTraceElement[] stackTraceElements = ex.getStackTrace();
        StringBuilder sb = new StringBuilder();
        // Frames are joined with no separator because the text only feeds the substring test
        // below, not the report.
        for (int i = 0; i < stackTraceElements.length; i++) {
            sb.append(stackTraceElements[i].toString());
        }
        boolean shouldRecord = false;
        String appInfo = AppConfig.getChannel();
        // The message is tested only when non-empty, so a null message is never dereferenced.
        if (sb.toString().contains(appInfo) || (!TextUtils.isEmpty(message) && message.contains(appInfo))) {
            shouldRecord = true;
        }
        if (!shouldRecord) {
            return;
        }

        String logDir = getLogDir();
        File fileDir = new File(logDir);
        if (!fileDir.exists()) {
            // The mkdirs result is ignored; if the folder is still missing, createNewFile below
            // throws and the IOException is caught.
            fileDir.mkdirs();
        }
        SimpleDateFormat sd = new SimpleDateFormat(decodeString("", 127));
        String date = sd.format(new Date(System.currentTimeMillis()));
        // The clock is read again here, so each call creates a separate file named by the current
        // millisecond, which may differ slightly from the date line.
        File file = new File(logDir + File.separator + filePrefix + decodeBase64Xor("") + System.currentTimeMillis() + fileSuffix);
        PrintWriter printWriter = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter truncates an existing file; on IOException printWriter stays null and
            // nothing is written.
            printWriter = new PrintWriter(new BufferedWriter(new FileWriter(file)));
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (printWriter != null) {
            printWriter.println(date);
            printWriter.println(decodeBase64Xor("") + Build.VERSION.RELEASE);
            printWriter.println(decodeBase64Xor("") + Build.MANUFACTURER);
            printWriter.println(decodeString("", 49) + Build.MODEL);
            printWriter.println(decodeBase64Xor("") + Build.CPU_ABI);
            printWriter.println(decodeString("", 26) + NetworkUtils.getNetworkType());
            // The stack trace, with its causes, follows the header lines; closing the PrintWriter
            // also closes the wrapped BufferedWriter and FileWriter.
            ex.printStackTrace(printWriter);
            printWriter.flush();
            printWriter.close();
        }
    }

    public static String getLogDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + logDirName + File.separator + AppConfig.getChannel();
    }

    /**
     * Turns each character pair into one byte from the positions of both characters in a digit
     * table (high nibble, then low nibble), ignoring an odd last character. The first byte is
     * XORed with a constant, and each later byte with k XOR a constant and with the byte before
     * it: the decoded first byte for byte 1, and the original encoded byte after that. Any
     * exception prints its trace and returns null.
     */
    private static String decodeString(String s, int k) {
        try {
            int len = s.length() / 2;
            char[] src = s.toCharArray();
            byte[] buf = new byte[len];
            for (int i = 0; i < len; i++) {
                buf[i] = (byte) ("".indexOf(src[i << 1]) << 4 | "".indexOf(src[(i << 1) + 1]));
            }
            byte b = (byte) (k ^ 0x2B);
            buf[0] = (byte) (buf[0] ^ 0x77);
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
     * Same Base64-then-cycling-XOR decoding as AppConfig, returning null on any exception.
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
