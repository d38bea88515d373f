/*
 * Draws its children, along with its own background and foreground, desaturated to gray while
 * grayscale mode is on. The constructor builds grayPaint with a color filter that sets saturation
 * to zero. Both draw and dispatchDraw wrap the super call in an offscreen layer that uses this
 * paint, so everything drawn between saveLayer and restore is composited back as gray.
 * setGrayscale changes the shared flag and invalidates only on a real change, so the next draw
 * pass picks up the new mode. Every entry point first hands the call to Robust's PatchProxy and
 * returns early if the call is reported as handled.
 */
package com.dangdang.buy2.widget.grayscale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 灰度容器<br/>
 * 使用方法：将需要灰度处理的控件放入 GrayscaleFrameLayout 中，根据是否需要变成灰度图，
 * 来调用 {@link #setGrayscale(boolean)} 切换灰度展示。
 * <pre>{@code
 * <com.dangdang.buy2.widget.grayscale.GrayscaleFrameLayout
 *      android:id="@+id/grayscale_container"
 *      android:layout_width="wrap_content"
 *      android:layout_height="wrap_content">
 *
 *      <TextView
 *          android:layout_width="wrap_content"
 *          android:layout_height="wrap_content"
 *          android:text="@string/app_name" />
 *
 *      <ImageView
 *          android:layout_width="wrap_content"
 *          android:layout_height="wrap_content"
 *          android:src="@mipmap/ic_launcher" />
 *
 *  </com.dangdang.buy2.widget.grayscale.GrayscaleFrameLayout>
 * }</pre>
 * Java Code：<br/>
 * <pre>{@code
 * private GrayscaleFrameLayout mGrayscaleContainer;
 *
 * mGrayscaleContainer = (GrayscaleFrameLayout)findViewById(R.id.grayscale_container);
 *
 * private boolean isGrayscale = false;
 *
 * View.OnClickListener onClickListener = new View.OnClickListener() {
 *      @Override
 *      public void onClick(View v) {
 *          isGrayscale = !isGrayscale;
 *          mGrayscaleContainer.setGrayscale(isGrayscale);
 *      }
 * };
 *
 * mGrayscaleContainer.setOnClickListener(onClickListener);
 * }</pre>
 *
 * @see GrayscaleImageView
 */
public class GrayscaleFrameLayout extends FrameLayout implements Grayscalable {
    /**
     * Static, so all instances share it; every PatchProxy check in this class receives it.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Starts false, so the view draws in color until setGrayscale(true) is called.
     */
    private boolean grayscale = false;
    /**
     * Built once in the constructor and reused for every layer; it stays null if the constructor
     * returns early.
     */
    private Paint grayPaint;

    public GrayscaleFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public GrayscaleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrayscaleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If PatchProxy reports this call as handled, the paint setup below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22462, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 maps each color to its luminance, so any pixel comes out gray.
        colorMatrix.setSaturation(0);
        grayPaint = new Paint();
        grayPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }


    /**
     * A ViewGroup that draws nothing of its own can have dispatchDraw called without draw, so
     * children are filtered here as well.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeRedirect, false, 22463, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }


        if (grayscale) {
            // A null bounds makes the layer cover the whole canvas; on restore the layer is
            // composited through grayPaint's filter, so saveLayer and restore must stay paired.
            canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    /**
     * Covers background, children and foreground. When dispatchDraw runs inside this method,
     * children pass through the filter twice, which leaves gray unchanged.
     */
    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeRedirect, false, 22464, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }

        if (grayscale) {
            canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public final void setGrayscale(boolean grayscale) {
        if (PatchProxy.proxy(new Object[]{new Byte(grayscale ? (byte) 1 : 0)}, this, changeRedirect, false, 22465, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Equal values return without invalidating, so repeated calls cause no extra redraw.
        if (this.grayscale != grayscale) {
            this.grayscale = grayscale;
            invalidate();
        }
    }
}
