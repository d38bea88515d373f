/*
 * A view that paints one dashed stroke, along its top edge when it is at least as wide as it is
 * tall, and along its left edge otherwise. initPaint, run by every constructor, builds the stroke
 * paint, a reusable Path and a DashPathEffect from density-scaled sizes. onDraw only rebuilds the
 * path for the current measured size.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DashedLine extends View{
    public static ChangeQuickRedirect changeQuickRedirect;
    private PathEffect dashEffect;
    private Path path;
    private float strokeWidth;
    private Paint paint;
    private float dashLength;
    private float dashGap;
    private float density;
    public DashedLine(Context context) {
        super(context);
        initPaint(context);
    }

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public DashedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20955, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        density = CommonUtils.getDensity(context);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);

        // The three size fields are still 0 here on every constructor path, so the defaults apply.
        // At density 2 the stroke is 6 px, the dashes 12 px and the gaps 8 px.
        if (strokeWidth == 0){
            strokeWidth = 3 * density;
        }
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(context.getResources().getColor(R.color.mix_dash_line_color));

        path = new Path();
        if (dashLength == 0){
            dashLength = 6 * density;
        }
        if (dashGap == 0){
            dashGap = 4 * density;
        }
        // The pattern repeats dash and gap twice. Phase 0 starts with a dash at the path origin.
        dashEffect = new DashPathEffect(new float[]{dashLength, dashGap, dashLength, dashGap}, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 20956, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onDraw(canvas);
        paint.setPathEffect(dashEffect);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // The path is reset on each draw so segments from earlier frames don't accumulate.
        path.reset();

        // A square view counts as horizontal.
        if (height <= width){
            path.moveTo(0, 0);
            path.lineTo(width, 0);

            canvas.drawPath(path, paint);
        }else{
            path.moveTo(0, 0);
            path.lineTo(0, height);
            canvas.drawPath(path, paint);
        }
    }
}
