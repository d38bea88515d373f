/*
 * Lays out and draws an inline image span so the image sits vertically centred on its line of
 * text. getSize rebuilds the line's font metrics around the drawable's height and returns the
 * drawable's right bound as the advance width. draw then translates the canvas so the drawable is
 * centred between the line's top and bottom. Both methods read the drawable's bounds, so the
 * bounds must be set before the span is measured.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 支持ImageSpan的在TextView中的垂直居中
 */
public final class CenteredImageSpan extends ImageSpan {
	public static ChangeQuickRedirect patchRedirect;

	public CenteredImageSpan(Drawable drawable) {
		super(drawable);
	}

	public CenteredImageSpan(Context context, int resourceId) {
		super(context, resourceId);
	}

	@Override
	public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, start, end, fm}, this, patchRedirect, false, 19650, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		Drawable d = getDrawable();
		Rect rect = d.getBounds();
		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;
			// Splits the drawable's height around the baseline. With a 40px drawable and a 20px
			// font box, centerY = 20 - 5 = 15 and ascent = -(20 + 5) = -25. The line therefore
			// spans 40px, and the baseline lies a quarter of the font height below the image
			// centre.
			int centerY = drHeight / 2 - fontHeight / 4;
			fm.ascent = -(drHeight / 2 + fontHeight / 4);
			fm.bottom = centerY;
			fm.top = fm.ascent;
			fm.descent = centerY;
		}
		// The advance width is the right edge of the bounds, which equals the drawable width only
		// when the left bound is 0.
		return rect.right;
	}

	@Override
	public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		if (PatchProxy.proxy(new Object[]{canvas, text, start, end, x, top, y, bottom, paint}, this, patchRedirect, false, 19651, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
			return;
		}
		Drawable drawable = getDrawable();
		// The save/restore pair keeps the translation below from shifting text drawn after this
		// span.
		canvas.save();

		int transY;
		// Centres the drawable in the line's vertical extent. With top 0, bottom 60 and a drawable
		// 40 tall, transY = (60 - 0 - 40) / 2 + 0 = 10. bounds.bottom serves as the height here.
		transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;

		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();
	}
}
