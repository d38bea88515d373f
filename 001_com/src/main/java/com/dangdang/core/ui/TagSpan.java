/*
 * ReplacementSpan that draws its text inside a tag box of fixed width and height, either outlined
 * or filled with a drawable. Chained setters configure the text paint and the box style before the
 * span is attached. getSize reserves the fixed width in the line. draw first has getBackgroundRect
 * paint the box centered on the line, then centers the text inside it with the span's own paint.
 */
package com.dangdang.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TagSpan extends ReplacementSpan {

    public static ChangeQuickRedirect patchRedirect;
    private int paddingLeft;
    private int paddingRight;
    private int strokeColor;
    private int tagHeight;
    /**
     * Own paint for the tag text, center-aligned so that drawText's x is the box's midpoint; the
     * paint passed to draw is used only for the box.
     */
    private TextPaint textPaint;

    /**
     * Defaults: stroke width 0 draws a hairline and radius 0 gives square corners.
     */
    private float strokeWidth;
    private float cornerRadius = 0.0f;
    private Context context;
    private int textWidth;
    @DrawableRes
    private int backgroundRes = 0;

    /**
     * textWidth and tagHeight are the box's pixel sizes, fixed here. The text is never measured,
     * so longer text can overflow the box.
     */
    public TagSpan(Context context, int textWidth, int tagHeight) {
        this.context = context;
        this.textWidth = textWidth;
        this.tagHeight = tagHeight;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final TagSpan setTextColor(@ColorInt int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, patchRedirect, false, 24421, new Class[]{Integer.TYPE}, TagSpan.class);
        if (result.isSupported) {
            return (TagSpan) result.result;
        }
        this.textPaint.setColor(color);
        return this;
    }

    public final TagSpan setStrokeColor(@ColorInt int color) {
        this.strokeColor = color;
        return this;
    }

    /**
     * The value goes straight to TextPaint.setTextSize, which takes pixels; no sp conversion is
     * made.
     */
    public final TagSpan setTextSize(float sp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Float.valueOf(sp)}, this, patchRedirect, false, 24422, new Class[]{Float.TYPE}, TagSpan.class);
        if (result.isSupported) {
            return (TagSpan) result.result;
        }
        this.textPaint.setTextSize(sp);
        return this;
    }

    public final TagSpan setRoundedCorners() {
        this.cornerRadius = 2.0f;
        return this;
    }

    public final TagSpan setThinStroke() {
        this.strokeWidth = 1.0f;
        return this;
    }

    public final TagSpan setBackgroundRes(@DrawableRes int res) {
        this.backgroundRes = res;
        return this;
    }

    /** Same as setTextColor. */
    public final TagSpan setColor(@ColorInt int color) {
        return setTextColor(color);
    }

    public final TagSpan setTagTextColor(@ColorInt int color) {
        return setTextColor(color);
    }

    public final TagSpan setTagTextSize(float size) {
        return setTextSize(size);
    }

    /** Same as setBackgroundRes. */
    public final TagSpan setDrawableRes(@DrawableRes int res) {
        return setBackgroundRes(res);
    }

    public final TagSpan setTagBackground(@DrawableRes int res) {
        return setBackgroundRes(res);
    }

    /** The outlined style: a thin stroke with rounded corners. */
    public final TagSpan applyStyle() {
        return setThinStroke().setRoundedCorners();
    }

    /**
     * Returns the same instance, which the setters have already changed.
     */
    public final TagSpan build() {
        return this;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Sets line width only; fm is left untouched, so the span does not change the line height.
        return this.textWidth + this.paddingLeft + this.paddingRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}, this, patchRedirect, false, 24423, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }

        canvas.save();
        Rect backgroundRect = getBackgroundRect(canvas, x, y, paint);
        Paint.FontMetricsInt textFMI = this.textPaint.getFontMetricsInt();
        // Center the text horizontally and vertically inside the tag
        float textPosX = ((float) this.paddingLeft) + x + (((float) this.textWidth) / 2.0f);
        canvas.drawText(text.subSequence(start, end).toString(), textPosX, (((float) this.tagHeight) / 2.0f) + (((Math.abs((float) textFMI.ascent) - ((float) textFMI.descent)) / 2.0f) + ((float) backgroundRect.top)), this.textPaint);
        canvas.restore();
    }

    @NonNull
    private Rect getBackgroundRect(@NonNull Canvas canvas, float x, int y, @NonNull Paint paint) {
        Rect desRect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{canvas, Float.valueOf(x), Integer.valueOf(y), paint}, this, patchRedirect, false, 24424, new Class[]{Canvas.class, Float.TYPE, Integer.TYPE, Paint.class}, Rect.class);
        if (!result.isSupported) {
            Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
            int realTextHeight = fmi.descent - fmi.ascent;
            // Centers the box on the line's text. Ascent -30 and descent 8 give a text height of
            // 38, so with tagHeight 30 the top is y - 30 + 4 = y - 26 and the bottom is y + 4.
            int top = y + fmi.ascent + ((realTextHeight - this.tagHeight) / 2);
            desRect = new Rect((int) x + this.paddingLeft, top, (int) (x + ((float) this.paddingLeft) + ((float) this.textWidth)), top + this.tagHeight);
            // A background drawable replaces the outline, so the stroke settings then have no
            // effect.
            if (this.backgroundRes != 0) {
                Drawable backgroundDrawable = context.getResources().getDrawable(this.backgroundRes);
                backgroundDrawable.setBounds(desRect);
                backgroundDrawable.draw(canvas);
            } else {
                // These calls change the shared paint passed to draw, and canvas.restore does not
                // undo paint settings.
                paint.setColor(this.strokeColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(this.strokeWidth);
                paint.setAntiAlias(true);
                canvas.drawRoundRect(new RectF(desRect), this.cornerRadius, this.cornerRadius, paint);
            }
        } else {
            return (Rect) result.result;
        }
        return desRect;
    }
}
