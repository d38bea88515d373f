/*
 * Shrinks a photo file into a JPEG copy in the external storage temp directory. compressImage
 * calls decodeSampledBitmap, which reads the image bounds, gets a sample size from
 * calculateInSampleSize against a 540x960 limit, decodes at that size, and turns the bitmap by the
 * EXIF angle from readRotationDegree through rotateBitmap. getTempFile then builds a name from the
 * current milliseconds and the source extension, and saveBitmap writes the file at quality 80.
 * Every method first asks PatchProxy whether a patch replaces it. compressImage returns an empty
 * string when decoding gives no bitmap, the source path has no extension, or writing raises an
 * IOException.
 */
package com.dangdang.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩工具类。
 */
@NBSInstrumented
public final class ImageCompressor {

    /**
     * Patch hook handed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int cacheVersion = 21;

    /**
     * 压缩图片并保存到临时目录，返回保存后的文件路径，失败时返回空字符串
     *
     * @param filePath 原图路径
     */
    public static String compressImage(String filePath) {
        // If PatchProxy reports a patch for this method, the patched result is returned and
        // nothing below runs.
        if (PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, 33366,
                new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filePath}, null,
                    changeQuickRedirect, true, 33366, new Class[]{String.class}, String.class);
        }
        File file = new File(filePath);
        Bitmap bm;
        /* 压缩图片Bitmap */

        bm = decodeSampledBitmap(file);

        // decodeSampledBitmap gives null for a missing file or a failed decode, so this case ends
        // with an empty path rather than a file.
        if (bm == null) {
            return "";
        }

        // A second patch check, keyed on the decoded bitmap and the path, lets a patch take over
        // the save step after decoding has already happened.
        if (PatchProxy.isSupport(new Object[]{bm, filePath}, null, changeQuickRedirect, true, 33373,
                new Class[]{Bitmap.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bm, filePath}, null,
                    changeQuickRedirect, true, 33373, new Class[]{Bitmap.class, String.class},
                    String.class);
        }

        /* 保存在SDCard */
        String dirPath = Environment.getExternalStorageDirectory().getAbsoluteFile()
                + File.separator + "temp" + File.separator;
        String compressFilePath;
        // The copy goes into <external storage>/temp/ under a new name; the result is empty if the
        // extension check or the write fails.
        compressFilePath = getTempFile(dirPath, bm, filePath);
        return compressFilePath;
    }

    /**
     * 旋转Bitmap
     *
     * @param bitmap 原图
     * @param rotateToDegrees 旋转角度
     * @return 旋转后的图片
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int rotateToDegrees) {
        if (PatchProxy.isSupport(new Object[]{bitmap, rotateToDegrees}, null, changeQuickRedirect,
                true, 33367, new Class[]{Bitmap.class, int.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, rotateToDegrees}, null,
                    changeQuickRedirect, true, 33367, new Class[]{Bitmap.class, int.class},
                    Bitmap.class);
        }
        // A null input comes straight back, so a failed retry decode in decodeSampledBitmap passes
        // through here as null.
        if (null == bitmap) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap b = null;
        Matrix matrix = new Matrix();
        try {
            // createBitmap with a matrix sizes the new bitmap to the rotated bounds, so 90 or 270
            // degrees swaps width and height; filter=true smooths the resampling.
            matrix.postRotate(rotateToDegrees);
            b = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Throwable e) {
            // 失败时缩小一半后再旋转
            matrix.setScale(0.5f, 0.5f);
            // setScale replaced the matrix, so the rotation is applied once, after halving. For
            // example, a 3000x4000 source at 90 degrees comes out 2000x1500, a quarter of the
            // pixels.
            matrix.postRotate(rotateToDegrees);
            b = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }

        return b;
    }

    /**
     * 读取图片旋转角度
     *
     * @param path 图片路径
     * @return 旋转角度
     */
    private static int readRotationDegree(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 33368,
                new Class[]{String.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{path}, null,
                    changeQuickRedirect, true, 33368, new Class[]{String.class}, int.class);
        }
        // Stays 0 when the file can't be read as EXIF and IOException is caught.
        int rotationDegree = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to an angle; normal, mirrored and transposed
            // orientations all fall to 0, so no flip is applied.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationDegree = 270;
                    break;
                default:
                    rotationDegree = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotationDegree;
    }

    // 图片最大解析度 宽*高 = 540*960
    private static int mImageMaxWidth = 540;
    private static int mImageMaxHeight = 960;

    /**
     * Needs options filled by a bounds-only decode. It starts from the smaller rounded ratio of
     * source to limit, then adds one while pixels divided by size squared exceed twice 540*960
     * (1,036,800). For example, 540 wide by 2000 high gives ratios 2 and 1, so it starts at 1;
     * 1,080,000 is over the cap, so it becomes 2 (270,000). Unknown bounds (-1) pass neither test
     * and give 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options) {

        // The two limit fields go to the patch along with the options.
        if (PatchProxy.isSupport(new Object[]{options,
                        mImageMaxWidth, mImageMaxHeight}, null, changeQuickRedirect, true, 33369,
                new Class[]{BitmapFactory.Options.class, int.class, int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{options,
                            mImageMaxWidth, mImageMaxHeight}, null, changeQuickRedirect, true, 33369,
                    new Class[]{BitmapFactory.Options.class, int.class, int.class}, int.class);
        }
        // 原始图片的高宽
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // 如果超过了设置的最大的高宽，计算缩放值
        if (height > mImageMaxHeight || width > mImageMaxWidth) {
            // For example, 3000 wide by 4000 high gives a height ratio of round(4.17)=4 and a
            // width ratio of round(5.56)=6. The smaller, 4, is chosen, and 12,000,000/16 = 750,000
            // stays under the cap, so the loop does not run.
            final int heightRatio = Math.round((float) height / (float) mImageMaxHeight);
            final int widthRatio = Math.round((float) width / (float) mImageMaxWidth);
            // 选择宽和高中最小的比率作为inSampleSize的初始值
            float pixelNum = height * width;
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            // 像素数超过最大解析度的两倍时继续增大采样率
            while (pixelNum / (float) (inSampleSize * inSampleSize) > mImageMaxWidth * mImageMaxHeight * 2) {
                inSampleSize++;
            }
        }

        return inSampleSize;
    }

    /**
     * 按采样率解码图片，并根据EXIF旋转，返回Bitmap
     *
     * @param file 图片文件
     * @return 解码后的图片，失败时返回null
     */
    public static Bitmap decodeSampledBitmap(File file) {
        if (PatchProxy.isSupport(new Object[]{file, mImageMaxWidth,
                        mImageMaxHeight}, null, changeQuickRedirect, true, 33370,
                new Class[]{File.class, int.class, int.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{file, mImageMaxWidth,
                            mImageMaxHeight}, null, changeQuickRedirect, true, 33370,
                    new Class[]{File.class, int.class, int.class}, Bitmap.class);
        }
        // The file is read in two passes, bounds first and then the sampled decode. Each pass
        // opens its own FileInputStream because the first pass consumes its stream.
        BitmapFactory.Options option = null;
        FileInputStream fis = null;
        FileInputStream fisBitmap = null;
        try {
            // first decode with inJustDecodeBounds=true to check dimensions
            option = new BitmapFactory.Options();
            // With inJustDecodeBounds the decode returns no bitmap and only fills
            // outWidth/outHeight, so this pass allocates no pixel memory.
            option.inJustDecodeBounds = true;
            option.inPreferredConfig = Bitmap.Config.RGB_565;
            option.inPurgeable = true;
            option.inInputShareable = true;
            fis = new FileInputStream(file);
            NBSBitmapFactoryInstrumentation.decodeStream(fis, null, option);

            // Calculate inSampleSize
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // options2 is new, so inJustDecodeBounds is false here and real pixels are decoded.
            options2.inSampleSize = calculateInSampleSize(option);
            // Decode bitmap with inSampleSize set
            Bitmap bm = null;
            try {
                // RGB_565 uses 2 bytes per pixel, half of ARGB_8888, and keeps no alpha.
                options2.inPreferredConfig = Bitmap.Config.RGB_565;
                options2.inPurgeable = true;
                options2.inInputShareable = true;
                fisBitmap = new FileInputStream(file);
                bm = NBSBitmapFactoryInstrumentation.decodeStream(fisBitmap, null, options2);
                fis.close();
                fisBitmap.close();
            } catch (Throwable e) {
                // 内存不足时采样率加倍后重新解码
                if (e instanceof OutOfMemoryError) {
                    // Only OutOfMemoryError is retried, once, at double the sample size (4 becomes
                    // 8, a quarter of the pixels). Any other Throwable leaves bm null, and the
                    // method returns null below.
                    options2.inSampleSize = options2.inSampleSize << 1;

                    if (fisBitmap != null) {
                        try {
                            fisBitmap.close();
                        } catch (IOException ignored) {
                        }
                    }
                    fisBitmap = new FileInputStream(file);
                    bm = NBSBitmapFactoryInstrumentation.decodeStream(fisBitmap, null, options2);

                    // This branch returns its own rotated result. A null from the retry decode
                    // goes through rotateBitmap unchanged.
                    int degree = readRotationDegree(file.getAbsolutePath());
                    // Rotate Bitmap
                    if (degree != 0) {
                        bm = rotateBitmap(bm, degree);
                    }
                    return bm;
                }
            }

            if (null == bm) {
                return null;
            }

            // An angle of 0 skips rotation, so no second bitmap is made.
            int degree = readRotationDegree(file.getAbsolutePath());
            // Rotate Bitmap
            if (degree != 0) {
                bm = rotateBitmap(bm, degree);
            }
            return bm;
        } catch (FileNotFoundException e) {

        } finally {
            // Runs on every exit, including the early returns, so both streams get closed.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
            if (fisBitmap != null) {
                try {
                    fisBitmap.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only after a FileNotFoundException from opening either stream.
        return null;
    }

    /**
     * 保存图片
     *
     * @param dirPath 保存目录
     * @param b 图片
     * @param filePath 保存路径
     * @return 保存路径
     */
    private static String saveBitmap(String dirPath, Bitmap b, String filePath) {
        if (PatchProxy.isSupport(new Object[]{dirPath, b, filePath}, null, changeQuickRedirect,
                true, 33372, new Class[]{String.class, Bitmap.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dirPath, b, filePath}, null,
                    changeQuickRedirect, true, 33372,
                    new Class[]{String.class, Bitmap.class, String.class}, String.class);
        }
        // A write happens only when the external storage state is MEDIA_MOUNTED.
        boolean canwrite = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (canwrite) {
            File savedir = new File(dirPath);
            if (!savedir.exists()) {
                // If the directory can't be made, createNewFile below throws IOException and the
                // method returns an empty string.
                savedir.mkdirs();
            }
            FileOutputStream fos = null;
            try {
                File file = new File(filePath);
                file.createNewFile();
                fos = new FileOutputStream(file);
                // The bytes are always JPEG at quality 80 on a 0-100 scale, whatever extension the
                // name carries.
                b.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return "";
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return filePath;
    }

    /**
     * 以当前时间生成不重复的文件名并保存图片
     *
     * @param dirPath 保存目录
     * @param b 图片
     * @param fileName 原文件名，用于取扩展名
     * @return 保存路径，没有扩展名时返回空字符串
     */
    private static String getTempFile(String dirPath, Bitmap b, String fileName) {
        if (PatchProxy.isSupport(new Object[]{dirPath, b, fileName}, null, changeQuickRedirect,
                true, 33371, new Class[]{String.class, Bitmap.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dirPath, b, fileName}, null,
                    changeQuickRedirect, true, 33371,
                    new Class[]{String.class, Bitmap.class, String.class}, String.class);
        }
        // The extension is everything from the last dot. For example, ".../a.jpg" with dirPath D
        // gives D + millis + ".jpg". index > 0 rejects a path with no dot (-1) or with a dot only
        // at position 0.
        int index = fileName.lastIndexOf(".");
        if (index > 0 && index < fileName.length()) {
            String filePath = dirPath + System.currentTimeMillis() + fileName.substring(index);
            return saveBitmap(dirPath, b, filePath);
        } else {
            return "";
        }

    }
}
