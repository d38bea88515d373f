/*
 * Glide bitmap transformation that center-crops to the requested size and then redraws the result
 * into an ARGB_8888 bitmap with rounded corners. The radius is given in dp and converted to pixels
 * with the system display density. A four-bit mask chooses which corners stay round, and a corner
 * whose bit is clear is painted back as a square. ImageLoaderImpl uses it with the default mask
 * and with mask 3.
 */
package com.dangdang.image.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Radius in pixels after density scaling. For example, 6 dp at density 3.0 gives 18 px.
     */
    private float radius;
    /**
     * The single-argument constructor sets 15, which has all four bits set, so every corner is
     * rounded.
     */
    private int cornerMask;

    public RoundedCornersTransformation(int radius) {
        // System Resources are used, not an app context, so the scale is the device's display
        // density.
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
        cornerMask = 15;
    }

    // 使用传入的 dp 圆角与掩码
    public RoundedCornersTransformation(int radius, int cornerMask) {
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
        // The mask's set bits pick the corners that stay rounded; the other corners are
        // squared.
        this.cornerMask = cornerMask;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pool, toTransform, outWidth, outHeight}, this, patchRedirect, false, 33980, new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // Cropping first means the rounded rectangle covers exactly outWidth by outHeight pixels.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        PatchProxyResult result1 = PatchProxy.proxy(new Object[]{pool, bitmap}, this, patchRedirect, false, 33981, new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class);
        if (result1.isSupported) {
            return (Bitmap) result1.result;
        }
        if (bitmap == null) {
            return null;
        }

        // A pooled bitmap of the same size is reused when one is available; otherwise a new one is
        // allocated. ARGB_8888 lets the areas outside the arcs stay transparent.
        Bitmap output = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        // With the bitmap as a CLAMP shader, every filled shape shows the cropped image's own
        // pixels, so both the rounded rectangle and the square corner patches draw image content.
        BitmapShader shader =
                new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rounded rectangle leaves a transparent area outside each corner arc, inside a
        // radius-by-radius square.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 位 8/4/2/1 分别对应左上/右上/左下/右下；未置位的角补成直角
        if ((cornerMask & 8) == 0) {
            // Filling that radius-sized square at a corner covers the arc with image pixels and
            // squares the corner. Example: mask 6 clears bits 8 and 1, so squares are drawn at
            // (0,0,r,r) and (w−r,h−r,w,h), and only the top-right and bottom-left corners stay
            // round.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if ((cornerMask & 4) == 0) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if ((cornerMask & 2) == 0) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if ((cornerMask & 1) == 0) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        return output;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
