/*
 * Static helpers that round a float to one decimal, format a millisecond count as a clock string,
 * and manage a temporary image directory on external storage. They also read a video's length or a
 * single frame bitmap through MediaMetadataRetriever. Every method first passes its arguments to
 * PatchProxy.proxy with the shared changeQuickRedirect field, and returns the patched result when
 * isSupported is true; otherwise its own body runs. getCreateFileDir and clearFileDir both depend
 * on deleteDirWihtFile for recursive removal.
 */
package com.dangdang.buy2.editvideo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {
    /**
     * Robust patch hook read by each PatchProxy.proxy call below, shared by all the static
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static float formatFloat(float value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(value)}, null, changeQuickRedirect, true,
                12266, new Class[]{Float.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        // US symbols keep '.' as the separator so Float.valueOf can parse the text. The pattern
        // ".0" keeps one fraction digit and may drop the leading zero, e.g. 3.14159 -> "3.1" ->
        // 3.1f and 0.46 -> ".5" -> 0.5f.
        return Float.valueOf(new DecimalFormat(".0", new DecimalFormatSymbols(Locale.US)).format(value)).floatValue();
    }

    public static String getFormatTime(int time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(time)}, null, changeQuickRedirect, true,
                12267, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // A zero-offset zone stops the device zone from shifting the value, so 65000 formats as
        // "00:01:05".
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        // The Integer is read as milliseconds since the epoch, and HH wraps after a day, so
        // 90,000,000 ms (25 hours) gives "01:00:00".
        return simpleDateFormat.format(Integer.valueOf(time));
    }

    @SuppressLint({"SdCardPath"})
    public static String getCreateFileDir() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12268,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        File file = new File("/sdcard/dangdang/tempimg/");
        // An existing directory is deleted along with its contents and then recreated, so callers
        // get an emptied folder rather than leftover files from earlier calls.
        if (!file.exists()) {
            file.mkdirs();
        } else {
            deleteDirWihtFile(file);
            file.mkdirs();
        }
        return "/sdcard/dangdang/tempimg/";
    }

    @SuppressLint({"SdCardPath"})
    public static void clearFileDir() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12269, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        File file = new File("/sdcard/dangdang/tempimg/");
        // Performs only the removal step of getCreateFileDir; the directory itself is deleted as
        // well and is not recreated.
        if (file.exists()) {
            deleteDirWihtFile(file);
        }
    }

    public static void deleteDirWihtFile(File file) {
        if (PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 12270,
                new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null, missing or plain-file arguments are ignored. Children are deleted first because
        // File.delete cannot remove a directory that still has entries, and subdirectories are
        // handled depth first by recursion.
        if (file != null && file.exists() && file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteDirWihtFile(child);
                }
            }
            file.delete();
        }
    }

    public static int getLocalVideoDuration(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 12271,
                new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(path);
            // Integer division of the parsed metadata value, e.g. 65432 / 1000 = 65. A missing
            // value makes parseInt throw, which ends in the catch and returns 0, the same result
            // as a bad path.
            int duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(9)) / 1000;
            mediaMetadataRetriever.extractMetadata(18);
            mediaMetadataRetriever.extractMetadata(19);
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap bitmapCreateVideoThumbnail(String path, double seconds) {
        Bitmap bitmap;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, new Double(seconds)}, null,
                changeQuickRedirect, true, 12272, new Class[]{String.class, Double.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        AppLogger.debug("================" + seconds);
        try {
            // A seconds value of 1.5 requests the frame at 1,500,000 microseconds; the long cast
            // drops any smaller fraction.
            mediaMetadataRetriever.setDataSource(path);
            // frame time is given in microseconds
            bitmap = mediaMetadataRetriever.getFrameAtTime((long) (seconds * 1000.0d * 1000.0d), 3);
            // Release runs on every exit path, and its own failures (IOException on newer SDKs) are only logged.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IllegalArgumentException e2) {
            // A bad path or argument produces a null bitmap instead of an exception.
            e2.printStackTrace();
            bitmap = null;
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            return bitmap;
        } catch (Throwable throwable) {
            // Any other exception or error reaches the caller unchanged after the release attempt.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            throw throwable;
        }
        return bitmap;
    }
}
