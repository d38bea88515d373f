/*
 * Measures a file or a whole directory tree in bytes and converts the total to megabytes with two
 * decimals. getFileSizeMb picks either the single-file path or the recursive directory path. Any
 * exception thrown anywhere in that walk, including one caused by a null listFiles result,
 * collapses the answer to 0. Every method asks PatchProxy first.
 */
package com.dangdang.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class FileSizeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static double getFileSizeMb(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, Integer.valueOf(3)}, (Object)null, changeQuickRedirect, true, 38860, new Class[]{String.class, Integer.TYPE}, Double.TYPE);
        if(result.isSupported) {
            return ((Double)result.result).doubleValue();
        } else {
            long size;
            File file = new File(path);

            try {
                if(file.isDirectory()) {
                    size = getDirectorySize(file);
                } else {
                    size = getFileSize(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("获取文件大小", "获取失败!");
                size = 0L;
            }

            // Locale.US fixes the decimal point so that Double.valueOf can parse the text. For
            // example, 1,572,864 bytes is 1.5 MB, formats as "1.50" and gives 1.5, while 1,000
            // bytes formats as ".00", which parses to 0.0.
            PatchProxyResult sizeResult = PatchProxy.proxy(new Object[]{Long.valueOf(size), Integer.valueOf(3)}, (Object)null, changeQuickRedirect, true, 38865, new Class[]{Long.TYPE, Integer.TYPE}, Double.TYPE);
            // Bytes to megabytes, rounded to two decimals
            return sizeResult.isSupported?((Double)sizeResult.result).doubleValue():Double.valueOf((new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US))).format((double)size / 1048576.0D)).doubleValue();
        }
    }

    /**
     * Returns the byte length of an existing file. The stream is opened first in
     * try-with-resources, so a file that cannot be opened throws to the caller instead of
     * reporting a length.
     */
    private static long getFileSize(File file) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, (Object)null, changeQuickRedirect, true, 38862, new Class[]{File.class}, Long.TYPE);
        long size;
        if(result.isSupported) {
            size = ((Long)result.result).longValue();
        } else {
            size = 0L;
            if(file.exists()) {
                try (FileInputStream input = new FileInputStream(file)) {
                    size = file.length();
                }
            } else {
                // A missing path is created as an empty file and reported as 0 bytes.
                file.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
        }

        return size;
    }

    private static long getDirectorySize(File dir) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dir}, (Object)null, changeQuickRedirect, true, 38863, new Class[]{File.class}, Long.TYPE);
        if(result.isSupported) {
            return ((Long)result.result).longValue();
        } else {
            long size = 0L;
            File[] files = dir.listFiles();

            // Sums the tree recursively. If listFiles returns null, for example for an unreadable
            // directory, a NullPointerException is thrown here, and getFileSizeMb turns it into 0.
            for(int i = 0; i < files.length; ++i) {
                if(files[i].isDirectory()) {
                    size += getDirectorySize(files[i]);
                } else {
                    size += getFileSize(files[i]);
                }
            }

            return size;
        }
    }
}
