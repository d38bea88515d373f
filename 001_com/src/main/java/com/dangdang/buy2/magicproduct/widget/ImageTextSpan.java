/*
 * Draws a span's text in its own size and color over its image drawable, used as a background.
 * getSize sets the paint size, measures the text and stores the width in measuredWidth, which draw
 * reuses to size the drawable, so draw depends on an earlier getSize call for the same text.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 带图片背景文字的自定义span
 */
public final class ImageTextSpan extends ImageSpan {
	public static ChangeQuickRedirect patchRedirect;

	private int textSize;
	private int textColor;
	private int verticalPadding;
	private int horizontalPadding;
	private int measuredWidth;

	public ImageTextSpan(Drawable b) {
		super(b);
	}

	public final ImageTextSpan setTextSize(int textSizePx) {
		textSize = textSizePx;
		return this;
	}

	public final ImageTextSpan setTextColor(int textcolor) {
		textColor = textcolor;
		return this;
	}

	public final ImageTextSpan setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
		return this;
	}

	@Override
	public final int getSize(Paint paint, CharSequence text,
							 int start,
							 int end,
							 Paint.FontMetricsInt fm) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{paint,text,start,end,fm},this,patchRedirect,false,16476,
				new Class[]{Paint.class,CharSequence.class,int.class,int.class,Paint.FontMetricsInt.class},int.class);
		if(result.isSupported)
		{
			return (Integer) result.result;
		}
		paint.setTextSize(textSize);

		// Example: text measuring 40.6 px with horizontalPadding 5 gives 41 + 20 = 61 px of width.
		// fm is left untouched, so the span does not change the line height.
		this.measuredWidth = Math.round(paint.measureText(text, start, end));
		return measuredWidth + horizontalPadding * 4;
	}

	@Override
	public final void draw(Canvas canvas,
						   CharSequence text,
						   int start,
						   int end,
						   float x, int top,
						   int y,
						   int bottom,
						   Paint paint) {
		if(PatchProxy.proxy(new Object[]{canvas,text,start,end,x,top,y,bottom,paint},this,patchRedirect,false,16477,
				new Class[]{Canvas.class ,CharSequence.class ,int.class ,int.class ,float.class ,int.class ,int.class ,
						int.class ,Paint.class},void.class
		).isSupported)
		{
			return;
		}
		// Taken before the size change, and ascent is negative: with old -30 + 8 = -22, new -20 +
		// 5 = -15 and y 100, the baseline becomes (200 - 22 + 15) / 2 = 96.
		float oldTextHeight = paint.descent() + paint.ascent();
		paint.setTextSize(textSize);
		int textStartY = (int) (( y<<1 ) + oldTextHeight - (paint.descent() + paint.ascent())
		)
				/ 2;
		int backgroundHeight = (int) (paint.descent() - paint.ascent()) + (this.verticalPadding << 1);
		// Passed to ImageSpan as bottom; its default bottom alignment puts the drawable's lower
		// edge here, so verticalPadding shows below the descent and above the ascent.
		int backgroundStartY = (int) (paint.descent() + textStartY + this.verticalPadding);
		Drawable mDrawable = getDrawable();
		mDrawable.setBounds(0, 0, measuredWidth + horizontalPadding * 3, backgroundHeight);
		super.draw(canvas, text, start, end, x, top, y, backgroundStartY, paint);
		paint.setColor(textColor);
		canvas.drawText(text.subSequence(start, end).toString(),x + (int) (horizontalPadding * 1.5), textStartY, paint);
	}






}
