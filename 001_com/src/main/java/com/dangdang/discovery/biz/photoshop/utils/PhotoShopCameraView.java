/*
 * Draws the overlay above a camera preview. It dims the area outside a centred frame, outlines the
 * frame, marks its corners and prints a hint above it. Each draw recomputes the frame geometry
 * from the view size and the ratio fields and stores it in public static fields, so every instance
 * shares these values and they reflect the latest draw.
 */
package com.dangdang.discovery.biz.photoshop.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhotoShopCameraView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint paint;
    private Context context;
    private Rect rect;
    /**
     * Copied from the display metrics on each draw, and zero until the first draw.
     */
    public static float density;
    public static float scaledDensity;
    /**
     * Frame geometry in pixels, written by onDraw. maskLeft and maskTop are the margins on each
     * side of the frame.
     */
    public static int maskLeft;
    public static int maskTop;
    public static int frameWidth;
    public static int frameHeight;

    /**
     * The share of the view width and height that the frame takes up. The rest is split evenly
     * between opposite margins.
     */
    public static float widthRatio = 0.618f;
    public static float heightRatio = 0.718f;
    /**
     * Recomputed on each draw as maskTop divided by the display height, not the view height.
     */
    public static float topRatio = 0.000f;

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

    public PhotoShopCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 26981, new Class[]{Canvas.class}, Void.TYPE).isSupported){
            return; }
        super.onDraw(canvas);
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        // 获取屏幕
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // For a 600 x 1100 view: maskLeft = 600 * 0.382 / 2 = 114, maskTop = 1100 * 0.282 / 2 =
        // 155, frameWidth = 370, frameHeight = 789, each truncated toward zero.
        maskLeft = (int) (getWidth() * (1 - widthRatio) / 2);
        maskTop = (int) (getHeight() * (1 - heightRatio) / 2);
        frameWidth = (int) (getWidth() * widthRatio);
        frameHeight = (int) (getHeight() * heightRatio);
        topRatio = (float) maskTop / display.getHeight();
        // 上、下、左、右 遮蔽层
        paint.setAlpha(102);
        paint.setColor(getResources().getColor(DiscoveryResources.ColorRes2.maskColor));
        // The side strips span the full height and the top and bottom strips fit between them, so
        // the four strips tile the margin without overlap. They use getWidth() - maskLeft rather
        // than frameWidth, so truncation leaves no gap.
        canvas.drawRect(0, 0, maskLeft, getHeight(), paint);// 左
        canvas.drawRect(maskLeft, 0, getWidth() - maskLeft, maskTop, paint);// 上
        canvas.drawRect(getWidth() - maskLeft, 0, getWidth(), getHeight(), paint);// 右
        canvas.drawRect(maskLeft, getHeight() - maskTop, getWidth() - maskLeft, getHeight(), paint);// 下

        // 边框线条
        paint.setColor(getResources().getColor(DiscoveryResources.ColorRes2.frameLineColor));
        // One-pixel lines inset one pixel inside the frame edge.
        canvas.drawRect(maskLeft + 1, maskTop + 1, maskLeft + 2, getHeight() - maskTop - 1, paint);
        canvas.drawRect(maskLeft + 1, maskTop + 1, getWidth() - maskLeft - 1, maskTop + 2, paint);
        canvas.drawRect(getWidth() - maskLeft - 2, maskTop + 1, getWidth() - maskLeft - 1, getHeight() - maskTop - 1, paint);
        canvas.drawRect(maskLeft + 1, getHeight() - maskTop - 2, getWidth() - maskLeft - 1, getHeight() - maskTop - 1, paint);

        // 四角
        paint.setColor(getResources().getColor(DiscoveryResources.ColorRes2.cornerColor));
        // Each corner mark is a vertical and a horizontal bar, 8 pixels thick and 16 dp long,
        // flush with the frame corner.
        canvas.drawRect(maskLeft, maskTop, maskLeft + 8, maskTop + (int) (16 * density), paint);//左上角-竖线
        canvas.drawRect(maskLeft, getHeight() - maskTop - (int) (16 * density), maskLeft + 8, getHeight() - maskTop, paint);
        canvas.drawRect(maskLeft, maskTop, maskLeft + (int) (16 * density), maskTop + 8, paint);//左上角-横线
        canvas.drawRect(getWidth() - maskLeft - (int) (16 * density), maskTop, getWidth() - maskLeft, maskTop + 8, paint);
        canvas.drawRect(getWidth() - maskLeft - 8, maskTop, getWidth() - maskLeft, maskTop + (int) (16 * density), paint);
        canvas.drawRect(getWidth() - maskLeft - 8, getHeight() - maskTop - (int) (16 * density), getWidth() - maskLeft, getHeight() - maskTop, paint);
        canvas.drawRect(maskLeft, getHeight() - maskTop - 8, maskLeft + (int) (16 * density), getHeight() - maskTop, paint);
        canvas.drawRect(getWidth() - maskLeft - (int) (16 * density), getHeight() - maskTop - 8, getWidth() - maskLeft, getHeight() - maskTop, paint);

        // 提示文字
        paint.setColor(getResources().getColor(DiscoveryResources.ColorRes2.hintTextColor));
        paint.setTextAlign(Paint.Align.CENTER);
        // 14 sp, rounded to the nearest pixel.
        paint.setTextSize((int) (14 * scaledDensity + 0.5f));
        // Centred horizontally, with the baseline 8 dp below the middle of the top margin.
        canvas.drawText(getResources().getString(DiscoveryResources.StringRes2.frameHint), getWidth() / 2,
                maskTop / 2 + (int) (8 * density + 0.5f), paint);
    }
}
