/*
 * Image view that can draw its whole output, background and drawable included, desaturated to
 * gray. The constructor builds a paint whose color filter sets saturation to zero. Whenever the
 * grayscale flag is set, draw wraps the normal drawing in an offscreen layer that uses that paint.
 * setGrayscale updates the flag and invalidates only when it changes. Every entry point first lets
 * Robust's PatchProxy take the call and returns early if it does.
 */
package com.dangdang.buy2.widget.grayscale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 灰度的 ImageView<br/>
 * 使用方法：将需要灰度处理的 {@link android.widget.ImageView} 替换为 GrayscaleImageView。
 * <pre>{@code
 *  <com.dangdang.buy2.widget.grayscale.GrayscaleImageView
 *        android:id="@+id/iv"
 *        android:layout_width="wrap_content"
 *        android:layout_height="wrap_content"
 *        android:src="@mipmap/ic_launcher" />
 * }</pre>
 * Java Code：<br/>
 * <pre>{@code
 * private GrayscaleImageView mGrayscaleImageView;
 *
 * mGrayscaleImageView = (GrayscaleImageView)findViewById(R.id.iv);
 *
 * private boolean isGrayscale = false;
 *
 * View.OnClickListener onClickListener = new View.OnClickListener() {
 *      @Override
 *      public void onClick(View v) {
 *          isGrayscale = !isGrayscale;
 *          mGrayscaleImageView.setGrayscale(isGrayscale);
 *      }
 * };
 *
 * mGrayscaleImageView .setOnClickListener(onClickListener);
 * }</pre>
 * @see GrayscaleFrameLayout
 */
public class GrayscaleImageView extends AppCompatImageView implements Grayscalable {
    public static ChangeQuickRedirect changeRedirect;

    private boolean grayscale = false;

    /**
     * Reused for every layer; it stays null if the constructor returns early through PatchProxy.
     */
    private Paint grayPaint;

    public GrayscaleImageView(Context context) {
        this(context, null);
    }

    public GrayscaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrayscaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22466, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ColorMatrix colorMatrix = new ColorMatrix();
        // Zero saturation turns every color into its gray luminance.
        colorMatrix.setSaturation(0);
        grayPaint = new Paint();
        grayPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * An ImageView produces all of its content inside draw, so overriding this one method filters
     * everything it shows.
     */
    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeRedirect, false, 22467, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }

        if (grayscale) {
            // The layer spans the whole canvas and is composited through grayPaint on restore, so
            // the save and the restore must stay paired.
            canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public final void setGrayscale(boolean grayscale) {
        if (PatchProxy.proxy(new Object[]{new Byte(grayscale ? (byte) 1 : 0)}, this, changeRedirect, false, 22468, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Equal values return without invalidating, so repeated calls cost no redraw.
        if (this.grayscale != grayscale) {
            this.grayscale = grayscale;
            invalidate();
        }
    }
}
