/*
 * Builds a share poster bitmap. The poster asset is copied onto a new canvas, and a bottom picture
 * scaled to screen width is laid along its lower edge. The product image, a logo background, a
 * corner-rounded QR code and an optional title are then placed relative to that strip's top.
 * composePoster drives the whole path, calling roundBitmapCorners for the QR code and countLetters
 * to estimate the title width. Each method first asks the Robust PatchProxy, through the shared
 * quickRedirect field, whether a patch handles the call, and returns the patch's result if so.
 */
package com.dangdang.buy2.shop.block.parser;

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
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SharePosterRenderer {
    public static ChangeQuickRedirect quickRedirect;

    public static Bitmap composePoster(Context context, Bitmap posterAsset, Bitmap qrCode, Bitmap product, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, posterAsset, qrCode, product, title}, null, quickRedirect, true, 19709, new Class[]{Context.class, Bitmap.class, Bitmap.class, Bitmap.class, String.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // Any Exception raised while composing, such as from a null or too-small bitmap, makes the
        // method return null instead of a poster.
        try {
            float screenWidth = CommonUtils.getScreenWidth(context);
            int screenheight = posterAsset.getHeight();
            // Drawing goes onto a new bitmap of the asset's size and config, so the passed-in
            // asset itself is not painted on.
            Bitmap base = Bitmap.createBitmap(posterAsset.getWidth(), posterAsset.getHeight(), posterAsset.getConfig());
            Canvas canvas = new Canvas(base);
            canvas.drawBitmap(posterAsset, 0.0f, 0.0f, null);
            Bitmap whiteBitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.shop_activity_share_bottom_pic);
            int itemWidth = whiteBitmap.getHeight();
            int itemHeight = whiteBitmap.getWidth();
            // Maps the decoded picture's width (held in itemHeight) to screen width; for example,
            // a 375 px wide picture on a 1080 px screen gives a factor of 2.88.
            float scaleWhite = screenWidth / itemHeight;
            Matrix m = new Matrix();
            m.postScale(scaleWhite, scaleWhite);
            Bitmap reWidth = Bitmap.createBitmap(whiteBitmap, 0, 0, itemHeight, itemWidth, m, true);
            int reheight = reWidth.getHeight();
            // The strip is bottom-aligned, so its top sits at posterHeight - reheight, the
            // reference line for everything drawn after it.
            canvas.drawBitmap(reWidth, 0.0f, screenheight - reheight, null);
            // Sizes the product to 154/750 of the screen width whatever its own size; a 308 px
            // product on a 750 px screen gives 0.5, so it is drawn 154 px wide.
            float scaleWhidth = (screenWidth * 154.0f) / (product.getWidth() * 750.0f);
            Matrix m2 = new Matrix();
            m2.postScale(scaleWhidth, scaleWhidth);
            Bitmap proWidth = Bitmap.createBitmap(product, 0, 0, product.getWidth(), product.getHeight(), m2, true);
            // The product is centred horizontally, with its top at the strip's middle raised by
            // 10dp.
            canvas.drawBitmap(proWidth, (int) ((screenWidth - ((float) proWidth.getWidth())) / 2.0f), (reheight / 2) + (screenheight - reheight) - CommonUtils.dp2px(context, 10), null);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The QR code likewise ends up 106/750 of the screen width, about 152 px on a 1080 px
            // screen.
            float scaleCode = (screenWidth * 106.0f) / (qrCode.getWidth() * 750.0f);
            Matrix m3 = new Matrix();
            m3.postScale(scaleCode, scaleCode);
            Bitmap bmpCode = roundBitmapCorners(Bitmap.createBitmap(qrCode, 0, 0, qrCode.getWidth(), qrCode.getHeight(), m3, true));
            // Crops the top-left of the logo background to twice the QR size less 16dp wide and
            // 15dp high; a crop larger than the decoded resource throws and yields null.
            Bitmap logoBg = Bitmap.createBitmap(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.shop_logo_bg), 0, 0, (bmpCode.getWidth() * 2) - CommonUtils.dp2px(context, 16), (bmpCode.getHeight() * 2) - CommonUtils.dp2px(context, 15));
            // The background sits 35dp left of the QR code's left edge and 30dp above the strip
            // top, and the QR code drawn next lies over it.
            canvas.drawBitmap(logoBg, ((int) (((screenWidth - ((float) bmpCode.getWidth())) / 2.0f) - ((float) CommonUtils.dp2px(context, 35)))), (screenheight - reheight) - CommonUtils.dp2px(context, 30), paint);
            canvas.drawBitmap(bmpCode, (int) ((screenWidth - ((float) bmpCode.getWidth())) / 2.0f), screenheight - reheight, paint);
            if (!CommonUtils.isEmpty(title)) {
                Paint tpaint = new Paint(257);
                tpaint.setTextSize((float) CommonUtils.dp2px(context, 17));
                tpaint.setTypeface(Typeface.DEFAULT_BOLD);
                tpaint.setColor(Color.parseColor("#141414"));
                int length = title.length();
                int letterNum = countLetters(title);
                // Estimated width: Latin letters count as 7 units, every other character as 17
                float textWidth = (float) (CommonUtils.dp2px(context, (length - letterNum) * 17) + CommonUtils.dp2px(context, letterNum * 7));
                // For "ab中" the estimate is dp2px(17) + dp2px(14). The text is centred on that
                // estimate, with its baseline 80dp below the strip top.
                canvas.drawText(title, (screenWidth - textWidth) / 2.0f, ((float) (screenheight - reheight)) + ((float) CommonUtils.dp2px(context, 80)), tpaint);
            }
            canvas.save();
            canvas.restore();
            return base;
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap roundBitmapCorners(Bitmap bitmap) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, 8.0f}, null, quickRedirect, true, 19710, new Class[]{Bitmap.class, float.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }

        Bitmap roundCorners = null;
        if (bitmap == null) {
            return null;
        }
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);


            Paint paint = new Paint();

            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);

            float roundPx = 8.0f;
            // The default paint fills the rect opaquely, forming the mask; SRC_IN then keeps
            // source pixels only inside it, so the 8 px corners turn transparent.
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            roundCorners = output;
        } catch (OutOfMemoryError e) {
            System.gc();
        }
        return roundCorners;
    }

    /**
     * Counts only ASCII letters a–z and A–Z, so digits, punctuation and other scripts fall into
     * the wider 17-unit group; an empty title gives 0.
     */
    private static int countLetters(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, null, quickRedirect, true, 19711, new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int i = 0;
        if (!CommonUtils.isEmpty(title)) {
            for (int j = 0; j < title.length(); j++) {
                char charAt = title.charAt(j);
                if ((charAt >= 'a' && charAt <= 'z') || (charAt >= 'A' && charAt <= 'Z')) {
                    i++;
                }
            }
            return i;
        }
        return 0;
    }
}
