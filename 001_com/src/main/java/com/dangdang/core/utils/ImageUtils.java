/*
 * Image helpers that decode files with downsampling, re-encode bitmaps as JPEG in quality steps of
 * ten until the data is about 100 KB, and write the results to the app's folder on external
 * storage. compressImage stretches a file to an exact size, shrinks it through bitmapToJpegBytes,
 * decodes the bytes and hands the bitmap to saveUploadImage, which writes the same upload_img.jpg
 * every time. compressImageToFile instead samples the file down through decodeSampledBitmap and
 * writes to a new hashed name under the compress folder. Methods that start with a PatchProxy
 * check return the redirect's result when it reports support. Empty strings or null signal
 * failure, and the trailing methods only forward to other helpers.
 */
package com.dangdang.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;

@NBSInstrumented
public final class ImageUtils {

    /**
     * Redirect slot read by every PatchProxy check in this class. When it handles a method, that
     * method returns the supplied result instead of running its own body.
     */
    public static ChangeQuickRedirect _globalPatchRedirect;

    public static String compressImage(String path, int width, int height) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{path, Integer.valueOf(width), Integer.valueOf(height)}, null,
                        _globalPatchRedirect, true, 25197, new Class[]{String.class, Integer.TYPE, Integer.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null here means the file could not be decoded or encoding failed, and either case
        // becomes an empty path.
        byte[] bytes = compressToJpegBytes(path, width, height, true);
        if (bytes == null) {
            return "";
        }
        // The bytes are decoded back to a bitmap so that saveUploadImage can run its own quality
        // loop and write the fixed upload file.
        return saveUploadImage(
                NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length));
    }

    public static String compressImageToFile(String path, int maxWidth, int maxHeight) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{path, Integer.valueOf(maxWidth), Integer.valueOf(maxHeight)}, null,
                        _globalPatchRedirect, true, 25198, new Class[]{String.class, Integer.TYPE, Integer.TYPE},
                        String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        int quality;
        // A null path, a missing file, or a compress folder that cannot be created each yield an
        // empty string rather than an exception.
        if (path != null) {
            File file = new File(path);
            if (!file.exists()) {
                return "";
            }
            String parentPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "shopapp" + File.separator + "compress" + File.separator;
            File parentFile = new File(parentPath);
            if (!parentFile.exists() && !parentFile.mkdirs()) {
                return "";
            }
            String format;
            // The output keeps the source extension including its dot, or uses .jpg when there is
            // none. The name is the MD5 of "compress_", the current millis and the file name, so
            // photo.png becomes <hash>.png and the name changes with the call time.
            if (file.getName().lastIndexOf(".") >= 0) {
                String name = file.getName().substring(file.getName().lastIndexOf("."));
                format = parentFile.getAbsolutePath() + File.separator + Md5Utils.md5String(
                        "compress_" + System.currentTimeMillis() + "_" + file.getName()) + name;
            } else {
                format = parentFile.getAbsolutePath() + File.separator + Md5Utils.md5String(
                        "compress_" + System.currentTimeMillis() + "_" + file.getName()) + ".jpg";
            }
            File file2 = new File(format);
            if (file2.exists()) {
                file2.delete();
            }
            // maxWidth and maxHeight only choose the sampling factor here. A 0 in either makes
            // decodeSampledBitmap fall back to 720 by 1280.
            Bitmap bitmap =
                    decodeSampledBitmap(path, new int[]{maxWidth, maxHeight});
            if (bitmap == null) {
                return "";
            }
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                quality = 100;
                // Starts at quality 100 and steps down by 10 while floor(bytes/1024) is above 100,
                // so anything up to 103,423 bytes passes. If quality 10 is still too big, quality
                // becomes 0 before the break, and that 0 is the value used for the file write
                // below.
                while (true) {
                    if (byteArrayOutputStream.toByteArray().length / 1024 <= 100) {
                        break;
                    }
                    quality -= 10;
                    if (quality < 10) {
                        break;
                    }
                    byteArrayOutputStream.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                }
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                // The chosen JPEG is decoded again and re-encoded at the final quality straight
                // into the output file. Any throwable along the way gives an empty string.
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                Bitmap decodeStream =
                        NBSBitmapFactoryInstrumentation.decodeStream(byteArrayInputStream, null, null);
                byteArrayInputStream.close();
                FileOutputStream fileOutputStream = new FileOutputStream(format);
                decodeStream.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                return format;
            } catch (Throwable th) {
                th.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    private static Bitmap decodeSampledBitmap(String path, int[] outSize) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{path, outSize}, null, _globalPatchRedirect, true, 25199,
                        new Class[]{String.class, int[].class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        Bitmap bitmap;
        File file = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Re-encode quality follows the file size. Up to 200 KB (204,800 bytes) keeps 100 and
        // skips re-encoding; over 200 KB up to 1 MB gives 90; over 1 MB gives 85.
        long length = file.length();
        int quality = (length <= 204800 || length > 1048576L) ? 100 : 90;
        if (length > 1048576L) {
            quality = 85;
        }
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = false;
        NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        // A zero in either slot resets both to 720 by 1280, and the new values are written into
        // the caller's array.
        if (outSize[0] == 0 || outSize[1] == 0) {
            outSize[0] = 720;
            outSize[1] = 1280;
        }
        // The larger of the two integer ratios becomes the sample size. For example, a 3000x4000
        // image against 720x1280 gives max(4000/1280=3, 3000/720=4) = 4. Ratios of 0 or 1 leave
        // inSampleSize unset.
        int sampleSize = outHeight / outSize[1] > outWidth / outSize[0] ? outHeight / outSize[1] : outWidth / outSize[0];
        if (sampleSize > 1) {
            options.inSampleSize = sampleSize;
        }
        options.inJustDecodeBounds = false;
        // Try-with-resources closes the stream. An IOException while opening it returns null.
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            try {
                bitmap = NBSBitmapFactoryInstrumentation.decodeStream(fileInputStream, null, options);
            } catch (Throwable e) {
                // Only an OutOfMemoryError gets a retry: inSampleSize is doubled and a fresh
                // stream is opened, because the first one has already been read. Any other failure
                // gives null.
                if (e instanceof OutOfMemoryError) {
                    options.inSampleSize *= 2;
                    try (FileInputStream retryStream = new FileInputStream(file)) {
                        bitmap = NBSBitmapFactoryInstrumentation.decodeStream(retryStream, null, options);
                    } catch (Throwable e2) {
                        bitmap = null;
                    }
                } else {
                    bitmap = null;
                }
            }
            if (bitmap == null) {
                return null;
            }
            // For files over 200 KB the bitmap is re-encoded at 90 or 85. The decoded re-encode is
            // used only when its bytes are fewer than the original file length; otherwise the
            // first decode is returned.
            if (quality != 100) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                if (byteArray.length >= length) {
                    return bitmap;
                }
                return NBSBitmapFactoryInstrumentation.decodeByteArray(byteArray, 0, byteArray.length);
            }
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] compressToJpegBytes(String path, int maxWidth, int maxHeight, boolean isLocal) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{path, Integer.valueOf(maxWidth), Integer.valueOf(maxHeight), Byte.valueOf(isLocal ? (byte) 1 : (byte) 0)},
                        null, _globalPatchRedirect, true, 25200,
                        new Class[]{String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE},
                        byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes the full image with no sampling. RGB_565 uses 2 bytes per pixel instead of 4.
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;// 设置像素编码
        Bitmap decodeFile =
                NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        if (decodeFile == null) {
            return null;
        }
        int width = decodeFile.getWidth();
        int height = decodeFile.getHeight();
        Matrix matrix = new Matrix();
        // Separate x and y factors stretch the image to exactly maxWidth by maxHeight, without
        // keeping the aspect ratio. For example, 1000x500 to 500x500 scales x by 0.5 and y by 1.0.
        matrix.postScale((float) maxWidth / width, (float) maxHeight / height);
        Bitmap createBitmap =
                Bitmap.createBitmap(decodeFile, 0, 0, width, height, matrix, true);
        return bitmapToJpegBytes(createBitmap);
    }

    // Lowers the JPEG quality in steps of 10 until the data is at most 100 KB
    private static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{bitmap}, null, _globalPatchRedirect, true, 25201,
                        new Class[]{Bitmap.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            int quality = 100;
            // If quality 10 still leaves the data over 100 KB, the loop breaks with the quality-10
            // bytes in the buffer, and those are returned.
            while (byteArrayOutputStream.toByteArray().length / 1024 > 100) {
                quality -= 10;
                if (quality < 10) {
                    break;
                }
                byteArrayOutputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static Bitmap recompressBitmap() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{null}, null, _globalPatchRedirect, true, 25202,
                        new Class[]{Bitmap.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ((Bitmap) null).compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            int i = 100;
            while (byteArrayOutputStream.toByteArray().length / 1024 > 100) {
                i -= 10;
                if (i < 10) {
                    break;
                }
                byteArrayOutputStream.reset();
                ((Bitmap) null).compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
            }
            byteArrayOutputStream.close();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            Bitmap decodeStream =
                    NBSBitmapFactoryInstrumentation.decodeStream(byteArrayInputStream, null, null);
            byteArrayInputStream.close();
            return decodeStream;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the bitmap to the fixed path shopapp/upload_img.jpg on external storage, replacing it
     * on each call. Returns that path, or an empty string on any exception, including a missing
     * shopapp folder.
     */
    private static String saveUploadImage(Bitmap bitmap) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{bitmap}, null, _globalPatchRedirect, true, 25203,
                        new Class[]{Bitmap.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            int i = 100;
            // Same 100 KB loop as bitmapToJpegBytes. The chosen bytes are decoded again and
            // written at the final quality i, which ends at 0 if quality 10 was still too large.
            while (byteArrayOutputStream.toByteArray().length / 1024 > 100) {
                i -= 10;
                if (i < 10) {
                    break;
                }
                byteArrayOutputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
            }
            byteArrayOutputStream.close();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            Bitmap decodeStream =
                    NBSBitmapFactoryInstrumentation.decodeStream(byteArrayInputStream, null, null);
            byteArrayInputStream.close();
            String path =
                    Environment.getExternalStorageDirectory().getPath() + "/shopapp/upload_img.jpg";
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            decodeStream.compress(Bitmap.CompressFormat.JPEG, i, fileOutputStream);
            fileOutputStream.close();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads only the image header. The returned options carry outWidth, outHeight and outMimeType;
     * for an unreadable file the dimensions stay at -1.
     */
    public static BitmapFactory.Options getBitmapBounds(String str) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{str}, null, _globalPatchRedirect, true, 25204,
                        new Class[]{String.class},
                        BitmapFactory.Options.class);
        if (proxyResult.isSupported) {
            return (BitmapFactory.Options) proxyResult.result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 这样就可以得到原始图片的宽和高
        NBSBitmapFactoryInstrumentation.decodeFile(str, options);
        return options;
    }

    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{bitmap}, null, _globalPatchRedirect, true, 25211,
                        new Class[]{Bitmap.class}, byte[].class);
        if (proxyResult.isSupported) {
            return (byte[]) proxyResult.result;
        }
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public static boolean isWebpSupported() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], null, _globalPatchRedirect, true, 25213,
                        new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        try {
            // Decodes a fixed 34-byte image held inline. Returns true when the platform gives back
            // a bitmap, and false when it returns null or throws.
            return NBSBitmapFactoryInstrumentation.decodeByteArray(
                    new byte[]{82, 73, 70, 70, 26, 0, 0, 0, 87, 69, 66, 80, 86, 80, 56, 76, 13, 0, 0, 0, 47, 0, 0, 0, 16, 7, 16, 17, 17, -120, -120, -2, 7, 0}, 0, 34) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{context, uri}, null, _globalPatchRedirect, true, 25214,
                        new Class[]{Context.class, Uri.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null uri gives an empty string. A uri whose text starts with file is treated as a
        // plain path, with no query.
        if (uri == null) {
            return "";
        }
        if (uri.toString().startsWith("file")) {
            return uri.getPath();
        }
        String str = "";
        // Other uris are resolved through the content resolver's _data column. A null cursor or no
        // rows leaves the empty string, and a null column value returns null.
        Cursor query =
                context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (query != null) {
            try {
                if (query.getCount() > 0) {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                    query.moveToFirst();
                    str = query.getString(columnIndexOrThrow);
                }
            } finally {
                // The cursor is closed even when getColumnIndexOrThrow throws for a provider
                // without _data.
                query.close();
            }
        }
        return str;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{drawable}, null, _globalPatchRedirect, true, 25220,
                        new Class[]{Drawable.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        if (drawable == null) {
            return null;
        }
        // Bitmap drawables hand back their own bitmap with no drawing.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are drawn at their intrinsic size into ARGB_8888, or into RGB_565 when
        // opaque. A drawable reporting no intrinsic size (-1) makes createBitmap throw.
        Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(createBitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return createBitmap;
    }

    public static boolean isBlank(String text) {
        // Whitespace-only text counts as blank, since trim strips characters up to U+0020.
        return text == null || text.trim().length() == 0;
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Creates the app's folder on external storage when it is mounted. */
    public static boolean mkTempDirIfMounted() {
        return CommonUtils.ensureSdCardDirectory();
    }

    /**
     * From here through toBytes, each method only forwards its arguments to CommonUtils, to
     * com.dangdang.utils.ImageUtils, or to a method above. Forwarding to this class still goes
     * through that method's redirect check.
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
        return CommonUtils.rotateBitmap(rotation, bitmap);
    }

    public static String saveBitmap(Bitmap bitmap, String name) {
        return CommonUtils.saveBitmapToFile(bitmap, name);
    }

    public static Bitmap decodeSampledUri(Context context, Uri uri, int reqWidth, int reqHeight) {
        return CommonUtils.decodeSampledBitmap(context, uri, reqWidth, reqHeight);
    }

    public static int readExifRotation(String path) {
        return CommonUtils.getImageRotation(path);
    }

    public static int readPictureDegree(String path) {
        return CommonUtils.getImageRotation(path);
    }

    public static String getPathFromResult(Context context, Intent data) {
        return com.dangdang.utils.ImageUtils.getPathFromUri(context, data);
    }

    public static void hideKeyboard(Activity activity) {
        CommonUtils.hideSoftInput(activity);
    }

    public static String getVersionName(Context context) {
        return CommonUtils.getVersionName(context);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return CommonUtils.isAppInstalled(context, packageName);
    }

    public static String compress(String path, int width, int height) {
        return compressImage(path, width, height);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return drawableToBitmap(drawable);
    }

    public static BitmapFactory.Options decodeBounds(String path) {
        return getBitmapBounds(path);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }

    public static byte[] toBytes(Bitmap bitmap) {
        return bitmapToPngBytes(bitmap);
    }

    /** The bitmap re-encoded as JPEG at falling quality until it is near 100 KB; null on failure. */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Unlike bitmapToJpegBytes, the loop stops once quality reaches 10. For example, a
            // bitmap still over 100 KB at quality 20 is encoded once more at 10, and that result
            // is decoded whatever its size.
            while (out.toByteArray().length / 1024 > 100 && quality > 10) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            byte[] bytes = out.toByteArray();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap compress(Bitmap bitmap) {
        return compressBitmap(bitmap);
    }

    /** The centre part of the bitmap with the width:height ratio given, scaled to that size. */
    public static Bitmap cropToSize(Bitmap bitmap, int width, int height) {
        // A null bitmap or a non-positive target size returns the input unchanged.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // The larger scale makes the crop fill the target in both directions. For example,
        // 1000x500 to 200x200 gives scale = max(0.2, 0.4) = 0.4, a 500x500 crop at left 250 and
        // top 0, then a scale down to 200x200.
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int cropWidth = Math.min(bitmap.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(bitmap.getHeight(), Math.round(height / scale));
        int left = (bitmap.getWidth() - cropWidth) / 2;
        int top = (bitmap.getHeight() - cropHeight) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }

    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        return cropToSize(bitmap, width, height);
    }
}
