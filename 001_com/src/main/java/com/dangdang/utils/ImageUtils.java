/*
 * Picks an image from the gallery or takes a photo through another app, with the result coming
 * back to the calling Activity under request code 20 or 21. It also shrinks image files. Shrinking
 * runs decodeSampledBitmap, which reads the image bounds, derives a sample size from
 * calculateInSampleSize, decodes at RGB_565 with one retry on OutOfMemoryError and turns the
 * bitmap by its EXIF orientation. saveBitmapToTemp then writes it as JPEG under the external temp
 * folder. Both compress methods return the new file path, or null when decoding fails, and
 * getTempImageFile gives the fixed target that takePhoto hands to the camera.
 */
package com.dangdang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 图片压缩/拾取/拍摄工具
 */
@NBSInstrumented
public final class ImageUtils {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 打开图库
     */
    public static int REQUEST_PICK_IMAGE = 20;
    /**
     * 打开相机
     */
    public static int REQUEST_CAPTURE_IMAGE = 21;

    /**
     * 根据图片的path来压缩相片
     */
    public static String compressImage(String imagePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imagePath}, null, patchRedirect, true, 33229, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Width 720 and height 1280 act as an area budget, not a hard box: the sample size s is
        // chosen so that width*height/(s*s) stays within twice 720*1280.
        Bitmap mBitmap = decodeSampledBitmap(new File(imagePath), 720, 1280);//最大分辨率720*1280
        if (mBitmap != null) {
            return saveBitmapToTemp(mBitmap, imagePath);
        }
        return null;
    }

    /**
     * 根据屏幕大小压缩图片
     */
    public static String compressForScreen(Context context, String imagePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, imagePath}, null, patchRedirect, true, 33230, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Display metrics follow the current orientation, so the same file can get a different
        // budget in portrait and in landscape.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        Bitmap mBitmap = decodeSampledBitmap(new File(imagePath), width, height);
        if (mBitmap != null) {
            return saveBitmapToTemp(mBitmap, imagePath);
        }
        return null;
    }

    /**
     * 获取图片path
     */
    public static String getPathFromUri(Context context, Intent data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, data}, null, patchRedirect, true, 33231, new Class[]{Context.class, Intent.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String picPath = null;
        // A null Intent returns null. Any exception from the query or the read, such as a null URI
        // or an empty cursor, is printed and leaves the path null.
        if (data != null) {
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int column_index = cursor.getColumnIndex(proj[0]);
                    picPath = cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return picPath;
    }


    /**
     * 拾取图片
     */
    public static void pickImage(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33234, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ((Activity) context).startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * 拍照
     */
    public static void takePhoto(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33235, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // When no URI can be built, EXTRA_OUTPUT is left out and the camera app chooses where the
        // photo goes, so temp.jpg only receives the photo when the URI is present.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imageFile = ImageUtils.getTempImageFile();
        Uri imageUri = SystemCompat.getInstance().getFileUriForIntent(intent, imageFile);
        if (imageUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }

        // Starting an intent that no activity handles throws ActivityNotFoundException, so the
        // list is checked first and a toast shown instead; MATCH_DEFAULT_ONLY counts only
        // activities that accept CATEGORY_DEFAULT, which startActivityForResult needs.
        List<ResolveInfo> photoActivityList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (photoActivityList == null || photoActivityList.size() == 0) {
            ToastManager.getInstance(context).showText("没有支持的应用");
            return;
        }
        ((Activity) context).startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    public static File getTempImageFile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33236, new Class[0], File.class);
        if (result.isSupported) {
            return (File) result.result;
        }

        // Every call returns the same temp/temp.jpg, so each capture overwrites the previous one;
        // it is the same folder that saveBitmapToTemp writes into.
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp/";
        String filePath = folderPath + "temp.jpg";
        if (!(new File(folderPath)).exists()) {
            (new File(folderPath)).mkdirs();
        }
        return new File(filePath);
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, rotate}, null, patchRedirect, true, 33237, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }

        if (bitmap == null)
            return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();

        Bitmap newBitmap = null;
        // If building the rotated copy throws, for example with OutOfMemoryError, it is retried at
        // half scale: a 4000x3000 bitmap turned 90 degrees becomes 1500x2000 instead of 3000x4000.
        // A failure there propagates to decodeSampledBitmap's catch, which returns null.
        try {
            matrix.postRotate(rotate);
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        } catch (Throwable e) {
            matrix.setScale(0.5f, 0.5f);//缩小一半
            matrix.postRotate(rotate);
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        }
        return newBitmap;
    }

    private static int readExifRotation(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, patchRedirect, true, 33238, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        // Starts at 0, which equals ORIENTATION_UNDEFINED. Normal, missing, mirrored or transposed
        // orientations and unreadable files all yield 0, and only the three plain rotations give
        // 90, 180 or 270 degrees.
        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int temp = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (temp) {
                case ExifInterface.ORIENTATION_NORMAL:
                    orientation = ExifInterface.ORIENTATION_UNDEFINED;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;

                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientation;
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options, reqWidth, reqHeight}, null, patchRedirect, true, 33239, new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        // The image decodes at full size (1) only when neither side exceeds its bound.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / reqHeight);
            final int halfWidth = Math.round((float) width / reqWidth);
            // Start from the smaller ratio and grow it until the sampled pixel count
            // is no more than twice the requested area.
            float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            // Worked example: 4000x3000 against 720 wide and 1280 high gives round(3000/1280)=2
            // and round(4000/720)=6, so it starts at 2. 12,000,000/4 exceeds the cap 1,843,200 but
            // 12,000,000/9 does not, so the result is 3. A ratio that rounds to 0 still ends at
            // least 1, since float division by 0 gives Infinity and the loop steps once.
            inSampleSize = halfHeight >= halfWidth ? halfWidth : halfHeight;
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(File entrydir, int reqWidth, int reqHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entrydir, reqWidth, reqHeight}, null, patchRedirect, true, 33240, new Class[]{File.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass sets only outWidth and outHeight without allocating pixels. The
            // stream is then closed and a fresh one opened, because the first has been consumed.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            FileInputStream boundsStream = new FileInputStream(entrydir);
            try {
                NBSBitmapFactoryInstrumentation.decodeStream(boundsStream, null, options);
            } finally {
                closeStream(boundsStream);
            }

            BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
            sampledOptions.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            Bitmap resultBitmap = null;
            FileInputStream pixelStream = null;
            try {
                sampledOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                sampledOptions.inPurgeable = true;
                sampledOptions.inInputShareable = true;
                pixelStream = new FileInputStream(entrydir);
                resultBitmap = NBSBitmapFactoryInstrumentation.decodeStream(pixelStream, null, sampledOptions);
            } catch (Throwable e) {
                // Only OutOfMemoryError gets a second attempt, at twice the sample size (3 becomes
                // 6); any other Throwable leaves resultBitmap null. A second failure escapes to
                // the outer catch, and the finally still closes whichever stream pixelStream
                // holds.
                if (e instanceof OutOfMemoryError) {
                    sampledOptions.inSampleSize = (sampledOptions.inSampleSize << 1);
                    closeStream(pixelStream);
                    pixelStream = new FileInputStream(entrydir);
                    resultBitmap = NBSBitmapFactoryInstrumentation.decodeStream(pixelStream, null, sampledOptions);
                }
            } finally {
                closeStream(pixelStream);
            }
            // BitmapFactory returns null for data it can't decode, which becomes a null path in
            // the compress methods.
            if (resultBitmap == null) {
                return null;
            }

            // Rotation happens after sampling, so it works on the smaller bitmap.
            int rotation = readExifRotation(entrydir.getAbsolutePath());
            if (rotation != 0) {
                resultBitmap = rotateBitmap(resultBitmap, rotation);
            }
            return resultBitmap;
        } catch (Throwable e) {
        }
        // Reached only through the catch: a missing file or any other Throwable during decoding
        // gives null.
        return null;
    }

    private static String saveBitmap(String fileSavePath, Bitmap resultBitmap, String sourceFilePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileSavePath, resultBitmap, sourceFilePath}, null, patchRedirect, true, 33241, new Class[]{String.class, Bitmap.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // The name is the save folder, plus the current time in milliseconds, plus everything from
        // the source path's last dot, so photo.png becomes <folder><millis>.png; a source with no
        // dot gets .jpg.
        String fullName = "";
        String status = Environment.getExternalStorageState();
        if (sourceFilePath.lastIndexOf(".") >= 0) {
            fullName = fileSavePath + System.currentTimeMillis() + sourceFilePath.substring(sourceFilePath.lastIndexOf("."));
        } else {
            fullName = fileSavePath + System.currentTimeMillis() + ".jpg";
        }
        // When external storage isn't mounted nothing is written, and write errors are only
        // printed; in both cases the computed path is still returned.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(fileSavePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                File file = new File(fullName);
                file.createNewFile();

                FileOutputStream fos = new FileOutputStream(file);
                try {
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return fullName;
    }

    private static String saveBitmapToTemp(Bitmap resultBitmap, String sourceFilePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resultBitmap, sourceFilePath}, null, patchRedirect, true, 33242, new Class[]{Bitmap.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return saveBitmap(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/temp/", resultBitmap, sourceFilePath);
    }

    /**
     * Null-safe close that swallows IOException, so cleanup in finally blocks cannot replace the
     * decode result with an exception.
     */
    private static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
