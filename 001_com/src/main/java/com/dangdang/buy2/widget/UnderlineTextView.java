/*
 * Draws a colored stroke under each laid-out line of text, then lets the TextView paint its text
 * on top. The three-argument constructor reads the color and width from styled attributes,
 * defaulting to red and 2dp. It stores them in one Paint and one Rect, which onDraw reuses for
 * every line of every frame. setPadding adds the underline width to the bottom padding so the
 * stroke has room below the text.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自定义带下划线TextView
 */
public class UnderlineTextView extends TextView {

    public static ChangeQuickRedirect changeQuickRedirect;
    private float underlineWidth;
    private int underlineColor;
    private Paint paint;
    private float density;
    private Rect bounds;

    public UnderlineTextView(Context context) {
        this(context, null, 0);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // When the patch proxy reports the call as handled, the constructor returns here and
        // density, paint and bounds keep their default values.
        if (PatchProxy.proxy(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, false, 22152, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The default width is density * 2 pixels, which is 2dp; at density 3.0 that gives a 6px
        // stroke.
        density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, WidgetResources.Styleable.UnderlineTextView, defStyle, 0);
        underlineColor = a.getColor(WidgetResources.Styleable.UnderlineTextView_underlineColor, Color.RED);
        underlineWidth = a.getDimension(WidgetResources.Styleable.UnderlineTextView_underlineWidth, density * 2);
        // Both attribute values are read before recycle, because the TypedArray must not be used
        // after it is recycled.
        a.recycle();

        bounds = new Rect();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);//设置画笔绘制的样式，STROKE仅描边不填充
        paint.setColor(underlineColor);//画笔颜色
        paint.setStrokeWidth(underlineWidth);//画笔宽
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 22153, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        int count = getLineCount();
        Layout layout = getLayout();
        for (int i = 0; i < count; i++) {
            // getLineBounds fills bounds for line i and returns that line's baseline y, and the
            // stroke is placed relative to that baseline.
            int baseline = getLineBounds(i, bounds);
            int start = layout.getLineStart(i);
            // end is exclusive, so end - 1 is the line's last character. Its x plus the width of
            // the first character gives the right end of the stroke. For example, former 10 and
            // current 24 give bold 14, and a last character at 150 makes the stroke run from 10 to
            // 164.
            int end = layout.getLineEnd(i);
            //表示第一个文字左边到控件左边的距离
            float former = layout.getPrimaryHorizontal(start);
            //表示第一个文字右边到控件左边的距离
            float current = layout.getPrimaryHorizontal(start + 1);
            //表示字符相隔大小
            float bold = current - former;
            //当前行的结尾到控件的距离
            float left = (layout.getPrimaryHorizontal(end - 1) + bold);
            //下划线的纵坐标
            float yLine = baseline + underlineWidth;
				/*前四个参数为x和y坐标,最后一个参数是画笔*/
            canvas.drawLine(former, yLine - 23, left, yLine - 23, paint);
        }
        // The text is drawn after the loop, so it covers the strokes wherever they overlap.
        super.onDraw(canvas);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, false, 22155, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The added space is the width truncated to int: a 6.5px width adds 6 to whatever bottom
        // value the caller passes.
        super.setPadding(left, top, right, bottom + (int) underlineWidth);
    }
}
