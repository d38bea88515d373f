/*
 * Composes a shop share picture on a copy of a background bitmap: a bottom strip stretched to
 * screen width, a centered image, a rounded logo on a backing, and an optional bold title.
 * createShareImage does the layout, using roundBitmap for the logo corners and countLetters to
 * estimate the title width. Sizes are fractions of the screen width on a 750-unit design, and any
 * exception yields null.
 */
package com.dangdang.buy2.shop.floorjson;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopShareImage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Bitmap createShareImage(Context context, Bitmap background, Bitmap logo, Bitmap centerImage, String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, background, logo, centerImage, title}, null, changeQuickRedirect, true, 23496, new Class[]{Context.class, Bitmap.class, Bitmap.class, Bitmap.class, String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        try {
            float screenWidth = (float) StringUtils.getScreenWidth(context);
            float backgroundHeight = (float) background.getHeight();
            // The output keeps the background's size and config, but horizontal positions below
            // use the screen width, so content is centered only when the two widths match.
            Bitmap bitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(background, 0.0f, 0.0f, null);
            Bitmap bottomPic = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.shop_activity_share_bottom_pic);
            int height = bottomPic.getHeight();
            int width = bottomPic.getWidth();
            // Scales the bottom strip to screen width, keeping its aspect ratio; a 750px strip on
            // a 1080px screen is scaled by 1.44.
            float bottomScale = screenWidth / width;
            Matrix matrix = new Matrix();
            matrix.postScale(bottomScale, bottomScale);
            Bitmap scaledBottomPic = Bitmap.createBitmap(bottomPic, 0, 0, width, height, matrix, true);
            int bottomHeight = scaledBottomPic.getHeight();
            // The scaled strip is pinned to the background's bottom edge, and later elements are
            // placed relative to this top.
            float bottomTop = backgroundHeight - ((float) bottomHeight);
            canvas.drawBitmap(scaledBottomPic, 0.0f, bottomTop, null);
            // Makes the center image 154/750 of the screen wide, whatever its source width; on a
            // 1080px screen it is about 222px wide.
            float imageScale = ((screenWidth * 154.0f) / ((float) (centerImage.getWidth() * 750))) + 0.0f;
            Matrix imageMatrix = new Matrix();
            imageMatrix.postScale(imageScale, imageScale);
            Bitmap scaledImage = Bitmap.createBitmap(centerImage, 0, 0, centerImage.getWidth(), centerImage.getHeight(), imageMatrix, true);
            // Centered horizontally, with its top 10dp above the middle of the bottom strip.
            canvas.drawBitmap(scaledImage, (float) ((int) ((screenWidth - ((float) scaledImage.getWidth())) / 2.0f)), (((float) (bottomHeight / 2)) + bottomTop) - ((float) StringUtils.dpToPx(context, 10)), null);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // Same rule with 106/750, giving a logo about 153px wide on a 1080px screen.
            float logoScale = ((screenWidth * 106.0f) / ((float) (logo.getWidth() * 750))) + 0.0f;
            Matrix logoMatrix = new Matrix();
            logoMatrix.postScale(logoScale, logoScale);
            Bitmap roundBitmap = roundBitmap(Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), logoMatrix, true));
            // The backing is cropped from shop_logo_bg to twice the logo size, less 16dp in width
            // and 15dp in height. It is drawn 35dp left of the logo's centered x and 30dp above
            // the strip. A crop larger than the resource throws, and the method then returns null.
            canvas.drawBitmap(Bitmap.createBitmap(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.shop_logo_bg), 0, 0, (roundBitmap.getWidth() << 1) - StringUtils.dpToPx(context, 16), (roundBitmap.getHeight() << 1) - StringUtils.dpToPx(context, 15)), (float) ((int) ((screenWidth - ((float) roundBitmap.getWidth())) / 2.0f - ((float) StringUtils.dpToPx(context, 35)))), bottomTop - ((float) StringUtils.dpToPx(context, 30)), paint);
            // The rounded logo is centered, with its top on the strip's top edge, over its
            // backing.
            canvas.drawBitmap(roundBitmap, (float) ((int) ((screenWidth - ((float) roundBitmap.getWidth())) / 2.0f)), bottomTop, paint);
            if (!StringUtils.isEmpty(title)) {
                Paint textPaint = new Paint(257);
                textPaint.setTextSize((float) StringUtils.dpToPx(context, 17));
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                textPaint.setColor(Color.parseColor("#141414"));
                // Estimated width is 17dp per other character plus 7dp per Latin letter; for
                // "AB店铺", 2 letters and 2 others give 48dp, and x is half of the screen width
                // minus that. The baseline sits 80dp below the strip top.
                int letterCount = countLetters(title);
                // Latin letters are narrower than other characters when centering the title
                canvas.drawText(title, (screenWidth - ((float) StringUtils.dpToPx(context, ((title.length() - letterCount) * 17))) - ((float) StringUtils.dpToPx(context, letterCount * 7))) / 2.0f, bottomTop + ((float) StringUtils.dpToPx(context, 80)), textPaint);
            }
            canvas.save();
            canvas.restore();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Clips a bitmap to corners with a fixed 8px radius: an opaque rounded rectangle is drawn as a
     * mask, then SRC_IN keeps source pixels only where the mask is. It returns null for a null
     * source or when allocation runs out of memory, after requesting garbage collection.
     */
    private static Bitmap roundBitmap(Bitmap source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source, Float.valueOf(8.0f)}, null, changeQuickRedirect, true, 23497, new Class[]{Bitmap.class, Float.TYPE}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        Bitmap bitmap = null;
        if (source == null) {
            return null;
        }
        try {
            Bitmap rounded = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rounded);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(new RectF(rect), 8.0f, 8.0f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(source, rect, rect, paint);
            bitmap = rounded;
        } catch (OutOfMemoryError e) {
            System.gc();
        }
        return bitmap;
    }

    /**
     * Counts only ASCII letters a-z and A-Z; digits, spaces, punctuation and other scripts are not
     * counted, and empty text gives 0.
     */
    private static int countLetters(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 23498, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int count = 0;
        if (!StringUtils.isEmpty(text)) {
            for (int i = 0; i < text.length(); i++) {
                char charAt = text.charAt(i);
                if ((charAt >= 'a' && charAt <= 'z') || (charAt >= 'A' && charAt <= 'Z')) {
                    count++;
                }
            }
        }
        return count;
    }
}
