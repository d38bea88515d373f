/*
 * Draws a row of page-indicator dots, one of which is highlighted. The dot box size is read from
 * integer resources in init. Each dot is an 18x18 oval that a centering matrix maps into that box,
 * and dots are spaced one step apart, where a step is the box width plus 8. The measured width is
 * the step times the dot count and the height is a fixed 20. The setters only store their values;
 * they do not invalidate the view or request a layout.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PointView extends ImageView {

	/**
	 * Size of the box each dot is drawn into, read from integer resources and used as canvas
	 * units.
	 */
	private int dotWidth;
	private int dotHeight;
	private int dotCount;
	private int selectedIndex;
	/**
	 * The paint, matrix and rect are reused on every draw instead of being created per frame.
	 */
	private final Paint paint = new Paint();
	private final Matrix matrix = new Matrix();
	private final RectF dotRect = new RectF();
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * CENTER scales uniformly to fit inside the target and centers the result.
	 */
	private static final Matrix.ScaleToFit scaleType = Matrix.ScaleToFit.CENTER;
	private RectF viewBounds = null;

	public PointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PointView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Only stores the count; the width changes on the next measure pass.
	 */
	public final void setDotCount(int count) {
		dotCount = count;
	}

	/**
	 * An index outside 0 to dotCount - 1 highlights no dot.
	 */
	public final void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	private void init(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 21760, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 21760, new Class[]{Context.class}, Void.TYPE);
			return;
		}
		Resources res = context.getResources();
		dotWidth = res.getInteger(R.integer.point_width);
		dotHeight = res.getInteger(R.integer.point_height);
		// The destination box is anchored at the origin, so each dot is placed by the canvas
		// translation alone.
		viewBounds = new RectF(0, 0, dotWidth, dotHeight);
		paint.setAntiAlias(true);
	}

	@Override public void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (changed ? 1 : 0)), left, top, right, bottom}, this, patchRedirect, false, 21764, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (changed ? 1 : 0)), left, top, right, bottom}, this, patchRedirect, false, 21764, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		// Layout is left entirely to ImageView.
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (PatchProxy.isSupport(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, patchRedirect, false, 21765, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, patchRedirect, false, 21765, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		@SuppressWarnings("unused") int height = MeasureSpec
				.getSize(heightMeasureSpec);
		@SuppressWarnings("unused") int width = MeasureSpec
				.getSize(widthMeasureSpec);
		// Example: with point_width 10 the step is 18, so 5 dots measure 90 by 20.
		setMeasuredDimension((int) getStepWidth() * dotCount, 20);
	}

	private float getStepWidth() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 21766, new Class[0], Float.TYPE)) {
			return ((Float) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 21766, new Class[0], Float.TYPE)).floatValue();
		}
		// The step is the box width plus an 8-unit gap between dots.
		float width = viewBounds.width();
		float temp = 8;
		return width + temp;
	}

	@Override public void onDraw(Canvas canvas) {
		if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, 21767, new Class[]{Canvas.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, 21767, new Class[]{Canvas.class}, Void.TYPE);
			return;
		}
		float stepWidth = getStepWidth();
		// Saving here lets restoreToCount undo all the per-dot translations at the end.
		int save = canvas.save();
		for (int i = 0; i < dotCount; i++) {
			if (i == selectedIndex) {
				paint.setColor(Color.rgb(185, 100, 240));
			} else {
				paint.setColor(Color.rgb(74, 40, 96));
			}
			// Each dot is drawn at the canvas origin, which the translation below moves one step
			// right per iteration.
			drawLine(canvas, 3, scaleType);
			canvas.translate(stepWidth, 0);
		}
		canvas.restoreToCount(save);
	}

	public void drawLine(Canvas canvas, int strokeWidth,
			Matrix.ScaleToFit scaleType) {
		if (PatchProxy.isSupport(new Object[]{canvas, Integer.valueOf(strokeWidth), scaleType}, this, patchRedirect, false, 21763, new Class[]{Canvas.class, Integer.TYPE, Matrix.ScaleToFit.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{canvas, Integer.valueOf(strokeWidth), scaleType}, this, patchRedirect, false, 21763, new Class[]{Canvas.class, Integer.TYPE, Matrix.ScaleToFit.class}, Void.TYPE);
			return;
		}
		// This inner save keeps each dot's matrix concat from building up across later dots.
		final int saveCount = canvas.save();
		// Separate patch guards can replace the rect setup or the oval drawing on their own, while
		// the save, matrix and restore still run.
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 21761, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 21761, new Class[0], Void.TYPE);
		} else {
			dotRect.set(0, 0, 18, 18);
		}
		// With CENTER the scale is min(boxWidth/18, boxHeight/18). Example: a 12x6 box gives a
		// scale of 1/3, so the result is a 6x6 circle offset 3 units from the left.
		matrix.setRectToRect(dotRect, viewBounds, scaleType);
		canvas.concat(matrix);
		if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, 21762, new Class[]{Canvas.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, 21762, new Class[]{Canvas.class}, Void.TYPE);
		} else {
			// The oval is given in dotRect coordinates and the concatenated matrix maps it into
			// viewBounds.
			canvas.drawOval(dotRect, paint);
		}
		canvas.restoreToCount(saveCount);
	}

}
