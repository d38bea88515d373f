/*
 * Draws an emoji drawable inline with text, with equal padding on its left and right. When built
 * with centerAlignment, it centres the image on the text line. getSize reports the width including
 * padding and adjusts the line's font metrics so the image fits; draw then translates the canvas
 * to place it.
 */
package com.dangdang.buy2.im.ui.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EmojiSpan extends ImageSpan {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The value 2 selects the centring branch in draw and matches ImageSpan's ALIGN_CENTER value.
     */
    public static int centerAlignment = 2;
    private int padding = 0;

    public EmojiSpan(@NonNull Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    /**
     * 设置表情内容左右的填充距离
     * @param pd  左右padding
     */
    public final void setPadding(int pd) {
        this.padding = pd;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, charSequence, start, end, x, top, y, bottom, paint}, this, patchRedirect, false, 12714, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        Drawable drawable = this.getDrawable();
        canvas.save();
        Paint.FontMetricsInt metric = paint.getFontMetricsInt();
        // By default the drawable's bottom sits on the line bottom; baseline alignment (1) lifts
        // it by the descent.
        int transY = bottom - drawable.getBounds().bottom;
        if (this.mVerticalAlignment == 1) {
            transY -= metric.descent;
        } else if (this.mVerticalAlignment == centerAlignment) {
            // Centring finds the text's middle as y plus the average of ascent and descent, then
            // subtracts half the drawable height. For example, y 40, ascent -30 and descent 8 give
            // (48 + 10) / 2 = 29, and subtracting 9 for an 18px drawable puts its top at 20.
            transY = (y + metric.descent + y + metric.ascent) / 2 - drawable.getBounds().bottom / 2;
        }
        // The padding shifts the image right, inside the width that getSize reserved.
        canvas.translate(x + this.padding, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns the width of the span, including the padding on both sides.
     *
     * @param paint Paint
     * @param text Text
     * @param start Start position.
     * @param end End position.
     * @param fm font metrics to adjust, may be null
     */
    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paint, text, start, end, fm}, this, patchRedirect, false, 12715, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        Drawable drawable = this.getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // The line is made tall enough for the drawable: half its height above and below the
            // centre, adjusted by a quarter of the font height. For example, a drawable of 18 and
            // a font height of 20 give 9 - 5 = 4 and 9 + 5 = 14, so ascent and top become -14
            // while descent and bottom become 4.
            int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            int fontCenterY = fontHeight / 4;
            int top = centerY - fontCenterY;
            int bottom = drHeight / 2 + fontCenterY;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The width is the drawable's right edge plus padding on both sides. With bounds starting
        // at 0, that is the width plus twice the padding, for example 18 + 8 for 4px padding.
        return rect.right + (this.padding << 1);
    }

}
