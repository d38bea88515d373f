/*
 * Loads, downsamples, orients and re-saves images, and supports the camera and gallery flows
 * around them. The main path decodes a file in two passes. The first pass reads only the bounds,
 * from which calculateInSampleSize picks an integer sample factor. The second decodes the pixels
 * in RGB_565, retries once at double the factor on OutOfMemoryError, and turns the result by its
 * EXIF orientation. Compressed results are written as JPEG at quality 80 under /temp/ on external
 * storage, named by a millisecond timestamp. Other helpers map a picked Intent to a file path,
 * start the gallery picker, choose landscape camera sizes and decode raw bytes.
 */
package com.dangdang.business.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 图片工具类，提供图片处理相关功能，如压缩、旋转、缩放等。
 */
@NBSInstrumented
public final class ImageUtils {

    /**
     * Every method first passes its arguments and a method number to PatchProxy.proxy with this
     * field. If the result reports isSupported, that result is returned in place of the method's
     * own work.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Request code that pickImage passes to startActivityForResult; the chosen image comes back to
     * that Activity's onActivityResult under this value.
     */
    public static int REQUEST_CODE_PICK = 20;

    public static int REQUEST_CODE_CAMERA = 21;

    public static int REQUEST_CODE_CROP = 22;

    /**
     * 压缩图片文件。
     * @param imagePath 原图片路径
     * @return 压缩后的图片路径
     */
    public static String compressImageFile(String imagePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imagePath}, (Object)null, patchRedirect, true, 2465, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // The 540 by 960 bound feeds calculateInSampleSize. For example, a 4000x3000 photo
            // decodes at sample size 4, giving about 1000x750. A failed decode is reported as an
            // empty string, not null.
            Bitmap bitmap = decodeSampledBitmap(new File(imagePath), 540, 960);
            return bitmap == null ? "" : saveToTempFolder(bitmap, imagePath);
        }
    }

    /**
     * 从Intent中获取图片路径。
     * @param context 上下文
     * @param data Intent数据
     * @return 图片路径
     */
    public static String getImagePathFromIntent(Context context, Intent data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, data}, (Object)null, patchRedirect, true, 2466, new Class[]{Context.class, Intent.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            String image_path = null;
            if (data != null) {
                Uri uri = data.getData();
                if (uri == null) {
                    return null;
                }

                String uri_str = uri.toString();
                if (TextUtils.isEmpty(uri_str)) {
                    return null;
                }

                if (uri_str.startsWith("file://")) {
                    image_path = uri.getPath();
                } else {
                    String[] imgs = new String[]{"_data"};
                    ContentResolver cr = context.getContentResolver();
                    // Only the _data column is requested. A null cursor, an empty result or a
                    // provider without that column (index -1) all end in null.
                    Cursor cursor = cr.query(uri, imgs, (String)null, (String[])null, (String)null);
                    if (cursor == null) {
                        return null;
                    }

                    try {
                        if (cursor.moveToFirst()) {
                            int index = cursor.getColumnIndex(imgs[0]);
                            if (index >= 0) {
                                image_path = cursor.getString(index);
                            }
                        }
                    } finally {
                        // Closed in finally, so the cursor is released even if reading the row
                        // throws.
                        cursor.close();
                    }
                }
            }

            return image_path;
        }
    }

    /**
     * 从相册中选择图片。
     * @param context 上下文
     */
    public static void pickImage(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, (Object)null, patchRedirect, true, 2469, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Opens the gallery for any image type. The context must be an Activity, or the cast
            // below throws ClassCastException.
            Intent i = new Intent("android.intent.action.PICK");
            i.setType("image/*");
            i.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            ((Activity)context).startActivityForResult(i, REQUEST_CODE_PICK);
        }
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, degrees}, (Object)null, patchRedirect, true, 2471, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap)result.result;
        } else if (bitmap == null) {
            return null;
        } else {
            // A null bitmap passes through as null. The rotation covers the full source rectangle
            // with filtering on.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            Bitmap rotateBitmap;
            try {
                matrix.postRotate((float)degrees);
                rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            } catch (Throwable e) {
                // 失败时缩小一半后再旋转
                matrix.setScale(0.5F, 0.5F);
                // setScale replaces the rotation left from the failed attempt, so the matrix
                // becomes scale, then rotate. For example, a 2000x1500 bitmap turned 90 degrees
                // yields 750x1000 instead of 1500x2000. A second failure here propagates to the
                // caller.
                matrix.postRotate((float)degrees);
                rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            }

            return rotateBitmap;
        }
    }

    private static int readExifRotation(String imagePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imagePath}, (Object)null, patchRedirect, true, 2472, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            int rotation = 0;

            try {
                ExifInterface exif = new ExifInterface(imagePath);
                // Orientation defaults to 1 when the tag is absent. Only EXIF values 3, 6 and 8
                // map to 180, 90 and 270 degrees; every other value, mirrored ones included,
                // yields 0.
                int orientation = exif.getAttributeInt("Orientation", 1);
                switch (orientation) {
                    case 3:
                        rotation = 180;
                        break;
                    case 6:
                        rotation = 90;
                        break;
                    case 8:
                        rotation = 270;
                }
            } catch (IOException e) {
                // A file ExifInterface cannot read is logged and treated as unrotated.
                e.printStackTrace();
            }

            return rotation;
        }
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options, reqWidth, reqHeight}, (Object)null, patchRedirect, true, 2473, new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1;
            // An image inside the requested box in both dimensions keeps sample size 1. Otherwise
            // the smaller of the two rounded ratios is the start, and it is raised until the
            // sampled pixel count is at most twice the requested area.
            if (height > reqHeight || width > reqWidth) {
                int heightRatio = Math.round((float)height / (float)reqHeight);
                int widthRatio = Math.round((float)width / (float)reqWidth);
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
                float totalPixels = (float)(width * height);

                // For 4000x3000 against 540x960, the ratios round to 7 and 3, so the start is 3.
                // 12,000,000 / 9 is about 1,333,333, above the 1,036,800 cap, so the size steps to
                // 4, where 750,000 fits. A ratio that rounds to 0 is lifted to 1 here, because
                // dividing by 0f gives Infinity.
                for(float totalReqPixelsCap = (float)(reqWidth * reqHeight * 2); totalPixels / (float)(inSampleSize * inSampleSize) > totalReqPixelsCap; ++inSampleSize) {
                }
            }

            return inSampleSize;
        }
    }

    /**
     * 按目标尺寸采样解码图片文件，内存不足时加倍采样率重试，并按EXIF方向旋转。
     */
    public static Bitmap decodeSampledBitmap(File sketch, int reqWidth, int reqHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sketch, reqWidth, reqHeight}, (Object)null, patchRedirect, true, 2474, new Class[]{File.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap)result.result;
        } else {
            FileInputStream inputStream = null;

            try {
                BitmapFactory.Options boundsOpts = new BitmapFactory.Options();
                // First pass: inJustDecodeBounds fills only outWidth and outHeight, so no pixel
                // memory is allocated.
                boundsOpts.inJustDecodeBounds = true;
                boundsOpts.inPreferredConfig = Bitmap.Config.RGB_565;
                boundsOpts.inPurgeable = true;
                boundsOpts.inInputShareable = true;
                inputStream = new FileInputStream(sketch);
                NBSBitmapFactoryInstrumentation.decodeStream(inputStream, null, boundsOpts);
                inputStream.close();
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = calculateInSampleSize(boundsOpts, reqWidth, reqHeight);
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                opts.inPurgeable = true;
                opts.inInputShareable = true;
                // A fresh stream is needed because the bounds pass consumed the previous one.
                inputStream = new FileInputStream(sketch);
                Bitmap result1 = null;

                try {
                    // Any Throwable other than OutOfMemoryError is swallowed by the catch below
                    // and leaves result1 null, so the method returns null.
                    result1 = NBSBitmapFactoryInstrumentation.decodeStream(inputStream, null, opts);
                    inputStream.close();
                } catch (Throwable error) {
                    if (error instanceof OutOfMemoryError) {
                        // Retries once at double the factor (for example 4 to 8), which quarters
                        // the pixel count. This path rotates and returns directly: a null decode
                        // flows through rotateBitmap as null, and a second OutOfMemoryError
                        // propagates.
                        opts.inSampleSize *= 2;
                        inputStream = new FileInputStream(sketch);
                        result1 = NBSBitmapFactoryInstrumentation.decodeStream(inputStream, null, opts);
                        inputStream.close();
                        int degrees = readExifRotation(sketch.getAbsolutePath());
                        if (degrees != 0) {
                            result1 = rotateBitmap(result1, degrees);
                        }

                        return result1;
                    }
                }

                // An undecodable file gives null here, before EXIF is read.
                if (result1 == null) {
                    return null;
                }

                int exifRotation = readExifRotation(sketch.getAbsolutePath());
                Bitmap exifBitmap;
                if (exifRotation != 0) {
                    exifBitmap = rotateBitmap(result1, exifRotation);
                    result1 = exifBitmap;
                }

                return result1;
            } catch (FileNotFoundException e) {
                // A missing file or an I/O error on either pass returns null.
                return null;
            } catch (IOException e) {
                return null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * 以时间戳加原扩展名命名，将图片保存到指定目录。
     */
    private static String saveBitmapWithTimestamp(String folder, Bitmap bitmap, String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{folder, bitmap, filePath}, (Object)null, patchRedirect, true, 2475, new Class[]{String.class, Bitmap.class, String.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // Example: folder /x/temp/ and filePath photo.png give /x/temp/<millis>.png, though
            // the content is still JPEG. filePath must contain a dot; otherwise lastIndexOf
            // returns -1 and substring throws.
            String newPath = folder + System.currentTimeMillis() + filePath.substring(filePath.lastIndexOf("."));
            return saveBitmapToFile(folder, bitmap, newPath);
        }
    }

    private static String saveBitmapToFile(String folder, Bitmap bitmap, String filepath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{folder, bitmap, filepath}, (Object)null, patchRedirect, true, 2476, new Class[]{String.class, Bitmap.class, String.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // Writes only when external storage is mounted, creating the folder on demand.
            if (Environment.getExternalStorageState().equals("mounted")) {
                File dir = new File(folder);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                FileOutputStream fos = null;

                try {
                    File tmpFile = new File(filepath);
                    tmpFile.createNewFile();
                    fos = new FileOutputStream(tmpFile);
                    // JPEG at quality 80, whatever the target file's extension.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }

                }
            }

            // The path is returned even when storage was not mounted or the write failed, so it
            // does not prove the file exists.
            return filepath;
        }
    }

    private static String saveToTempFolder(Bitmap bitmap, String imagePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, imagePath}, (Object)null, patchRedirect, true, 2477, new Class[]{Bitmap.class, String.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // Compressed and captured images share one location: /temp/ under the external storage
            // root.
            String tempFolder = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/temp/";
            return saveBitmapWithTimestamp(tempFolder, bitmap, imagePath);
        }
    }

    public static String compressImageToScreen(Context ctx, String filepath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctx, filepath}, (Object)null, patchRedirect, true, 2478, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // Uses the screen's pixel size as the decode bound. A failed decode gives an empty
            // string, as in compressImageFile.
            int width = ctx.getResources().getDisplayMetrics().widthPixels;
            int height = ctx.getResources().getDisplayMetrics().heightPixels;
            Bitmap bitmap = decodeSampledBitmap(new File(filepath), width, height);
            if (bitmap == null) {
                return "";
            }
            String newPath = saveToTempFolder(bitmap, filepath);
            return newPath;
        }
    }

    public static String saveTempJpeg(Bitmap bitmap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap}, (Object)null, patchRedirect, true, 2479, new Class[]{Bitmap.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            String tempFolder = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/temp/";
            // Only the .jpg extension of this name is kept; the saved file is named by timestamp.
            String fileName = "temp.jpg";
            return saveBitmapWithTimestamp(tempFolder, bitmap, fileName);
        }
    }

    /**
     * 返回按比较器排序后的第一个横向预览尺寸。
     */
    public static Camera.Size findBestPreviewSize(Camera.Parameters params, int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, width, height}, (Object)null, patchRedirect, true, 2480, new Class[]{Camera.Parameters.class, Integer.TYPE, Integer.TYPE}, Camera.Size.class);
        if (result.isSupported) {
            return (Camera.Size)result.result;
        } else {
            List<Camera.Size> allSizes = params.getSupportedPreviewSizes();
            List<Camera.Size> validSizes = new ArrayList();
            Iterator iterator = allSizes.iterator();

            while(iterator.hasNext()) {
                Camera.Size size = (Camera.Size)iterator.next();
                // Keeps only landscape sizes (width strictly greater than height), so square sizes
                // are dropped. The final order comes from PreviewSizeComparator, built on the
                // requested width and height.
                if (size.width > size.height) {
                    validSizes.add(size);
                }
            }

            Collections.sort(validSizes, new PreviewSizeComparator(width, height));
            // Throws IndexOutOfBoundsException when no supported preview size is landscape.
            return validSizes.get(0);
        }
    }

    /**
     * 返回按比较器排序后的第一个横向图片尺寸。
     */
    public static Camera.Size findBestPictureSize(Camera.Parameters params, int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, width, height}, (Object)null, patchRedirect, true, 2481, new Class[]{Camera.Parameters.class, Integer.TYPE, Integer.TYPE}, Camera.Size.class);
        if (result.isSupported) {
            return (Camera.Size)result.result;
        } else {
            List<Camera.Size> allSizes = params.getSupportedPictureSizes();
            List<Camera.Size> validSizes = new ArrayList();
            Iterator iterator = allSizes.iterator();

            while(iterator.hasNext()) {
                Camera.Size size = (Camera.Size)iterator.next();
                // Same landscape-only filter as for preview sizes, ordered by
                // PictureSizeComparator.
                if (size.width > size.height) {
                    validSizes.add(size);
                }
            }

            Collections.sort(validSizes, new PictureSizeComparator(width, height));
            // Throws IndexOutOfBoundsException when no supported picture size is landscape.
            return validSizes.get(0);
        }
    }

    public static Bitmap decodeBitmapFromBytes(byte[] data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, patchRedirect, true, 2482, new Class[]{byte[].class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap)result.result;
        } else {
            // An empty array yields null without a decode attempt. data must not be null, since
            // its length is read.
            return data.length != 0 ? NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length) : null;
        }
    }
}
