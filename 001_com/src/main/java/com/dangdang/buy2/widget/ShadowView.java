/*
 * Draws a soft rounded-rectangle shadow. onDraw renders the shape into an alpha-only bitmap, blurs
 * it with RenderScript, draws it, and reuses that bitmap for later frames. onDetachedFromWindow
 * recycles the bitmap so a new attach rebuilds it. A failed build clears the bitmap so the next
 * draw tries again.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShadowView extends View {
    /**
     * Inset of the shape from every edge. Field initializers run after the View constructor, so
     * dpToPx can already reach getContext().
     */
    private int shadowSpacing = dpToPx(8);
    private Bitmap blurBitmap;
    /**
     * Given in dp and converted at draw time; at the default of 0 the corners are square.
     */
    private int cornerRadius;
    private Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static ChangeQuickRedirect patchRedirect;

    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 21898, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        try {
            if (blurBitmap == null) {
                // Below API 17 (JELLY_BEAN_MR1), or when the redirect takes this step, nothing is
                // drawn this frame and the cache stays null.
                if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 21899, new Class[]{Canvas.class}, Void.TYPE).isSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Sized once at first draw and not rebuilt on resize. A zero width or height
                    // makes createBitmap throw, and the catch turns that into a retry on the next
                    // draw.
                    blurBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
                    blurBitmap.eraseColor(Color.TRANSPARENT);
                    Canvas cacheCanvas = new Canvas(blurBitmap);
                    // Example: a 300x200 px view at density 2 gets a 16 px inset, so the rect is
                    // (16, 16, 284, 184). This leaves a transparent margin for the blur to spread
                    // into.
                    RectF shadowRect = new RectF(shadowSpacing, shadowSpacing,
                            getWidth() - shadowSpacing,
                            getHeight() - shadowSpacing);

                    Path path = new Path();
                    path.addRoundRect(shadowRect, dpToPx(cornerRadius), dpToPx(cornerRadius), Path.Direction.CW);
                    cacheCanvas.drawPath(path, shadowPaint);

                    RenderScript rs = RenderScript.create(getContext());
                    // U8 matches the one-byte-per-pixel ALPHA_8 bitmap, so only alpha is blurred.
                    ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8(rs));
                    Allocation tmpIn = Allocation.createFromBitmap(rs, blurBitmap);
                    Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
                    blurScript.setRadius(25f); // 模糊半径（1-25）
                    blurScript.setInput(tmpIn);
                    blurScript.forEach(tmpOut);
                    tmpOut.copyTo(blurBitmap);
                    tmpIn.destroy();
                    tmpOut.destroy();
                    blurScript.destroy();
                    rs.destroy();

                    canvas.drawBitmap(blurBitmap, 0, 0, null);
                }
            } else {
                canvas.drawBitmap(blurBitmap, 0, 0, null);
            }
        } catch (Throwable e) {
            // Clearing the cache makes the next onDraw rebuild it rather than draw a partly built
            // bitmap.
            e.printStackTrace();
            blurBitmap = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21900, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        try {
            if (blurBitmap != null) {
                // Nulling after recycle makes onDraw rebuild the shadow if the view is attached
                // again.
                blurBitmap.recycle();
                blurBitmap = null;
            }
        } catch (Throwable e) {
            Log.d("ShadowLayout", e.getMessage());
        }
    }

    private int dpToPx(float dp) {
        // The result is truncated toward zero: 8 dp at density 2.75 gives 22 px, and at 1.5 gives
        // 12 px.
        PatchProxyResult redirectResult = PatchProxy.proxy(new Object[]{new Float(dp)}, this, patchRedirect, false, 21901, new Class[]{Float.TYPE}, Integer.TYPE);
        return redirectResult.isSupported ? ((Integer) redirectResult.result).intValue() : (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getContext().getResources().getDisplayMetrics()
        );
    }

}
