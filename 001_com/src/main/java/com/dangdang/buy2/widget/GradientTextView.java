/*
 * A TextView that uses the iconfont.ttf asset as its typeface and draws its own text centered with
 * a linear gradient. The gradient runs horizontally by default, or vertically after
 * enableHeightGradient. onDraw rebuilds the gradient from the current measured size on each draw
 * and does not call the superclass draw.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GradientTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Paint paint;
    private LinearGradient gradient;

    private int measuredWidthCache = 0;
    private int measuredHeightCache = 0;
    private boolean useHeight;
    private Rect textBounds = new Rect();

    private int[] colors = new int[]{0xffffff40, 0xffff6027};

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // If the asset cannot be loaded, the error is logged and the default typeface stays.
            Typeface iconfont = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
            setTypeface(iconfont);
        } catch (Exception ex) {
            Log.e("EasyTextView", "can't find 'iconfont.ttf' in assets\n在assets文件夹下没有找到iconfont.ttf文件");
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 21115, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only one cached extent is refreshed, and the other stays 0 unless an earlier draw set
        // it. So the gradient runs from (0,0) to (width,0), or to (0,height) when
        // enableHeightGradient was called before the first draw.
        if (useHeight) {
            measuredHeightCache = getMeasuredHeight();
        } else {
            measuredWidthCache = getMeasuredWidth();
        }
        paint = getPaint();
        String text = getText().toString();

        paint.getTextBounds(text, 0, text.length(), textBounds);
        gradient = new LinearGradient(0, 0, measuredWidthCache, measuredHeightCache
            , colors, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);

        // x centers the text bounds horizontally, and the baseline sits half the bounds height
        // below the middle. A width of 200 with text 60 wide gives x = 70.
        canvas.drawText(text, getMeasuredWidth() / 2 - textBounds.width() / 2
            , getMeasuredHeight() / 2 + textBounds.height() / 2, paint);
    }

    public final void enableHeightGradient() {
        this.useHeight = true;
    }

    /**
     * LinearGradient needs at least two colors. The new colors take effect on the next draw, since
     * this method does not invalidate.
     */
    public final void setColors(int[] colors) {
        if (PatchProxy.proxy(new Object[]{colors}, this, changeQuickRedirect, false, 21117, new Class[]{int[].class}, Void.TYPE).isSupported) {
            return;
        }
        this.colors = colors;
    }

    /** Drops the shader of the last draw, so a recycled row starts without the previous gradient. */
    public final void resetGradient() {
        gradient = null;
        getPaint().setShader(null);
    }
}
