/*
 * Bitmap helpers: one clips a bitmap so that only its top-right corner is rounded, and the other
 * rescales it to a target size. Neither draws into the input bitmap. roundCorners hands back the
 * input itself when any Exception is thrown.
 */
package com.dangdang.buy2.magicproduct.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ImageUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The pixel value i serves both as the corner radius and as the side of the square boxes that
     * fill the other three corners.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap, Integer.valueOf(i), 2}, null, changeQuickRedirect, true, 19239, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // A transparent ARGB_8888 bitmap the same size as the source is used as a mask before
            // the source is drawn onto it.
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawARGB(0, 0, 0, 0);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // -16777216 is 0xFF000000, which is opaque black. Only its alpha matters, because
            // SRC_IN later keeps source pixels only where the mask is opaque.
            paint.setColor(-16777216);
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) width, (float) height), (float) i, (float) i, paint);
            // Square off the top-left, bottom-left and bottom-right corners so only the top-right stays rounded
            if (!PatchProxy.proxy(new Object[]{canvas, paint, Integer.valueOf(i), Integer.valueOf(width), Integer.valueOf(height)}, null, changeQuickRedirect, true, 19241, new Class[]{Canvas.class, Paint.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                // Worked example: for a 100 by 80 bitmap with i = 10, the boxes are (0,0)-(10,10),
                // (0,70)-(10,80) and (90,70)-(100,80), so only the top-right arc is left.
                canvas.drawRect(new Rect(0, 0, i, i), paint);
            }
            if (!PatchProxy.proxy(new Object[]{canvas, paint, Integer.valueOf(i), Integer.valueOf(width), Integer.valueOf(height)}, null, changeQuickRedirect, true, 19243, new Class[]{Canvas.class, Paint.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                canvas.drawRect(new Rect(0, height - i, i, height), paint);
            }
            if (!PatchProxy.proxy(new Object[]{canvas, paint, Integer.valueOf(i), Integer.valueOf(width), Integer.valueOf(height)}, null, changeQuickRedirect, true, 19244, new Class[]{Canvas.class, Paint.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                canvas.drawRect(new Rect(width - i, height - i, width, height), paint);
            }
            // The mode is set only after the mask is drawn. SRC_IN onto transparent pixels draws
            // nothing, so setting it earlier would leave the mask empty.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Rect rect = new Rect(0, 0, width, height);
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return createBitmap;
        } catch (Exception unused) {
            return bitmap;
        }
    }

    /**
     * Scales the bitmap to about newWidth by newHeight pixels, with filtering.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap, Integer.valueOf(newWidth), Integer.valueOf(newHeight)}, null, changeQuickRedirect, true, 19240, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis is scaled by target over source on its own, so 200 by 100 to 100 by 50 gives
        // 0.5 and 0.5. The aspect ratio is kept only when the targets match it.
        matrix.postScale(((float) newWidth) / ((float) width), ((float) newHeight) / ((float) height));
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
