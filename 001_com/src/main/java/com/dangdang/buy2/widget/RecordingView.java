/*
 * Shows a microphone image as the background and tints it from the bottom up to show a level from
 * 0 to 100. init decodes the drawable into a mutable RGB_565 copy, sets it as the background and
 * saves every original pixel in pixelBuffer. setLevel tints or restores only the band of rows
 * between the old and new level, using pixelBuffer to undo tinting. onDraw calls invalidate on
 * every pass, so the view keeps redrawing.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class RecordingView extends View {
    public static ChangeQuickRedirect changeRedirect;
    Paint paint;
    Bitmap bitmap;
    int bitmapWidth = 0;
    int bitmapHeight = 0;
    /**
     * Original pixel colors, indexed y * bitmapWidth + x; setLevel reads it to undo tinting.
     */
    int[] pixelBuffer = null;
    int pixelCount = 0;
    long lastFrameTime = 0;
    int level = 0;

    public RecordingView(Context context) {
        super(context);
        init(context);
    }

    public RecordingView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    private void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 21834, new Class[]{Context.class}, Void.TYPE).isSupported) {
            int x, y;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // copy(..., true) yields a mutable bitmap, which setPixel in setLevel needs.
            bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.mic).copy(Bitmap.Config.RGB_565, true);
            setBackgroundDrawable(new BitmapDrawable(bitmap));
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            pixelCount = bitmapWidth * bitmapHeight;
            pixelBuffer = new int[pixelCount];
            int index = 0;
            for (y = 0; y < bitmapHeight; y++) {
                for (x = 0; x < bitmapWidth; x++) {
                    int color = bitmap.getPixel(x, y);
                    pixelBuffer[index] = color;
                    Color.red(color);
                    Color.green(color);
                    Color.blue(color);
                    index++;
                }
            }
            lastFrameTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeRedirect, false, 21836, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            super.onDraw(canvas);
            if (System.currentTimeMillis() - lastFrameTime >= 100) {
                lastFrameTime = System.currentTimeMillis();
            }
            invalidate();
        }
    }

    public void setLevel(int level) {
        if (!PatchProxy.proxy(new Object[]{level}, this, changeRedirect, false, 21837, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            int startY;
            int endY;
            boolean fill;
            // A falling level restores rows from the old row down to the new one, and a rising
            // level tints rows from the new row to the old one. With height 80, going from 0 to 25
            // tints rows 60..79, and going from 25 to 10 restores rows 60..71. Equal levels give
            // an empty range.
            if (this.level > level) {
                startY = levelToRow(this.level);
                endY = levelToRow(level);
                fill = false;
            } else {
                startY = levelToRow(level);
                endY = levelToRow(this.level);
                fill = true;
            }
            // Starts at the first pixel of startY so the buffer index follows (x, y) in the same
            // row-major order that init used.
            int index = bitmapWidth * startY;
            for (int y = startY; y < endY; y++) {
                for (int x = 0; x < bitmapWidth; x++) {
                    if (fill) {
                        // Only non-zero pixels are tinted.
                        if (bitmap.getPixel(x, y) != 0) {
                            bitmap.setPixel(x, y, Color.parseColor("#32dcd2"));
                        }
                    } else {
                        bitmap.setPixel(x, y, pixelBuffer[index]);
                    }
                    index++;
                }
            }
            this.level = level;
        }
    }

    /**
     * Maps a level to the top row of the filled band: 0 gives bitmapHeight (nothing filled) and
     * 100 gives row 0. Integer division truncates, so with height 80, level 33 gives 80 - 26 = 54.
     */
    private int levelToRow(int level) {
        return bitmapHeight - (bitmapHeight * level / 100);
    }

}
