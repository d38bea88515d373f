/*
 * Text view that paints its text with a vertical three-colour gradient. onDraw never calls super,
 * so this replaces the normal TextView drawing: the text is drawn once at x 0, with padding and
 * gravity ignored.
 */
package com.dangdang.buy2.shop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GradientColorTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearGradient gradient;
    private Paint paint;
    private Rect textBounds = new Rect();

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 19747, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The shader is set on the view's own paint, so it stays there after this draw.
        paint = getPaint();
        String text = getText().toString();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // The gradient runs from y 0 to the measured height, with its colours at the top, middle
        // and bottom; CLAMP extends the edge colours beyond that range. It is rebuilt on every
        // draw, so it follows height changes.
        gradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float) getMeasuredHeight(), new int[]{-39599, -246726, -4833219}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        // drawText expects a baseline. Half the view height plus half the text-bounds height
        // roughly centres the glyph box: a height of 40 and bounds of 20 give a baseline of 30.
        canvas.drawText(text, 0.0f, (float) ((getMeasuredHeight() / 2) + (textBounds.height() / 2)), paint);
    }
}
