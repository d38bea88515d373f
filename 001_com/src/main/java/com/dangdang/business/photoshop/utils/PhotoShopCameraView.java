/*
 * Draws a camera-style viewfinder: a shade around a centred frame, a thin inner border, corner
 * marks and a hint line above the frame. Each onDraw recomputes the frame geometry from the view
 * size and the width and height ratios. It stores that geometry in public static fields, so other
 * code can read where the frame sits once the view has drawn. All instances share these fields,
 * and the most recent draw wins.
 */
package com.dangdang.business.photoshop.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.dangdang.business.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 模拟相机视图
 * 
 */
public class PhotoShopCameraView extends View {
	public static ChangeQuickRedirect patchRedirect;
	/** 取景宽度占比 */
	public static float widthRatio = 0.618f;
	/** 取景高度占比 */
	public static float heightRatio = 0.718f;
	/** 取景顶部占比 */
	public static float topRatio;

	private Paint paint;
	private Rect rect;
	/** 屏幕密度 */
	public static float density;
	/** 字体密度 */
	public static float scaledDensity;
	private Context context;

	/** 取景器左边距 */
	public static int frameLeft;
	/** 取景器上边距 */
	public static int frameTop;
	/** 取景器实际宽度 */
	public static int frameWidth;
	/** 取景器实际高度 */
	public static int frameHeight;

	public PhotoShopCameraView(Context context) {
		super(context);
		this.context = context;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rect = new Rect();
	}

	public PhotoShopCameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rect = new Rect();
	}

	public PhotoShopCameraView(Context context, AttributeSet attrs,
                               int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		rect = new Rect();
	}

	@Override
	public void onDraw(Canvas canvas) {
		PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{canvas},this,patchRedirect,false,1949,new Class[]{Canvas.class},Void.TYPE);
		if(patchProxyResult.isSupported){
			return;
		}
		super.onDraw(canvas);
		density = context.getResources().getDisplayMetrics().density;
		scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Example for a 1080 x 1920 view: frameLeft = 0.382 * 1080 / 2 ≈ 206, frameTop = 0.282 *
		// 1920 / 2 ≈ 270, frameWidth ≈ 667, frameHeight ≈ 1378; the casts truncate, so 2 *
		// frameLeft + frameWidth can come to 1079, a pixel short of the width.
		frameLeft = (int) ((1 - widthRatio) * getWidth() / 2);
		frameTop = (int) ((1 - heightRatio) * getHeight() / 2);
		frameWidth = (int) (widthRatio * getWidth());
		frameHeight = (int) (heightRatio * getHeight());
		topRatio = (float) frameTop / display.getHeight();

		// 绘制左、上、右、下的阴影
		paint.setAlpha(102);
		paint.setColor(getResources().getColor(R.color.photo_shop_hide));
		// The left and right strips run the full height and the top and bottom strips only fill
		// the gap between them, so no area is painted twice; far edges use width - frameLeft and
		// height - frameTop, which keeps the opening symmetric.
		canvas.drawRect(0, 0, frameLeft, getHeight(), paint);
		canvas.drawRect(frameLeft, 0, getWidth() - frameLeft, frameTop, paint);
		canvas.drawRect(getWidth() - frameLeft, 0, getWidth(), getHeight(),
				paint);
		canvas.drawRect(frameLeft, getHeight() - frameTop, getWidth()
				- frameLeft, getHeight(), paint);

		// 绘制取景器边边框
		paint.setColor(getResources().getColor(R.color.photo_shop_Border));
		// Four 1-pixel lines, each inset one pixel inside the opening, in the order left, top,
		// right, bottom.
		canvas.drawRect(frameLeft + 1, frameTop + 1, frameLeft + 2, getHeight()
				- frameTop - 1, paint);
		canvas.drawRect(frameLeft + 1, frameTop + 1, getWidth() - frameLeft - 1,
				frameTop + 2, paint);
		canvas.drawRect(getWidth() - frameLeft - 2, frameTop + 1, getWidth()
				- frameLeft - 1, getHeight() - frameTop - 1, paint);
		canvas.drawRect(frameLeft + 1, getHeight() - frameTop - 2, getWidth()
				- frameLeft - 1, getHeight() - frameTop - 1, paint);

		// 绘制取景器的取景的四个角
		paint.setColor(getResources().getColor(R.color.photo_shop_RoundRed));
		// Corner arms are 16 dp long (48 px at density 3) but a fixed 8 raw pixels thick; each
		// corner is one vertical plus one horizontal rectangle.
		int angleLong = (int) (16 * density);
		canvas.drawRect(frameLeft, frameTop, frameLeft + 8, frameTop + angleLong
				, paint);
		canvas.drawRect(frameLeft, getHeight() - frameTop - angleLong,
				frameLeft + 8, getHeight() - frameTop, paint);
		canvas.drawRect(frameLeft, frameTop, frameLeft + angleLong, frameTop + 8
				, paint);
		canvas.drawRect(getWidth() - frameLeft - angleLong, frameTop, getWidth()
				- frameLeft, frameTop + 8, paint);
		canvas.drawRect(getWidth() - frameLeft - 8, frameTop, getWidth()
				- frameLeft, frameTop + angleLong, paint);
		canvas.drawRect(getWidth() - frameLeft - 8, getHeight() - frameTop
				- angleLong, getWidth() - frameLeft, getHeight() - frameTop, paint);
		canvas.drawRect(frameLeft, getHeight() - frameTop - 8, frameLeft
				+ angleLong, getHeight() - frameTop, paint);
		canvas.drawRect(getWidth() - frameLeft - angleLong, getHeight()
				- frameTop - 8, getWidth() - frameLeft, getHeight() - frameTop, paint);

		// 绘制取景器取景的顶部提示文字
		paint.setColor(getResources().getColor(R.color.photo_shop_white));
		paint.setTextAlign(Paint.Align.CENTER);
		// 14 sp rounded to whole pixels, e.g. 14 * 3.0 + 0.5 = 42.5, cast to 42; with centre
		// alignment the baseline sits 8 dp below the middle of the top shade band.
		paint.setTextSize((int) (14 * scaledDensity + 0.5f));
		canvas.drawText(getResources().getString(R.string.fx_photo_shop_alarm),
				getWidth() / 2, frameTop / 2 + (int) (8 * density + 0.5f),
				paint);
	}
}
