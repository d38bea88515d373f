/*
 * ImageView that draws its drawable clipped to a shape: a circle, a rounded rectangle, or a
 * rectangle rounded on one side only. onDraw scales the drawable into an off-screen bitmap the
 * size of the view. It then composites a shape mask from createBitmap over that bitmap with a
 * DST_IN xfermode, so only pixels inside the shape remain. The composed bitmap is held weakly and
 * the mask is kept, and both are reused until invalidate() drops them. The shape comes from the
 * type attribute; the corner radius comes from borderRadius.
 */
package com.dangdang.discovery.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

/**
 * 圆形、圆角图像
 *
 */
public class RoundImageViewByXfermode extends ImageView {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * With DST_IN, the image (destination) keeps its pixels only where the mask (source) is
     * opaque, with its alpha multiplied by the mask's alpha.
     */
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private Paint paint = new Paint();

    private int borderRadius; // 圆角半径

    private int shapeType; // 形状（圆形、圆角矩形等）

    /**
     * Shape mask from createBitmap. It is reused across draws until invalidate() clears it or it
     * is recycled.
     */
    private Bitmap maskBitmap;

    /**
     * The last composed result, held weakly. If it has been collected or recycled, onDraw rebuilds
     * it.
     */
    private WeakReference<Bitmap> cachedBitmap;

    public RoundImageViewByXfermode(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setAntiAlias(true);
        TypedArray typedArrays = context.obtainStyledAttributes(attrs, R.styleable.RoundImageViewByXfermode);
        // The default is 10 dp converted to pixels at the current density, for example 30 px at
        // density 3.0.
        this.borderRadius = typedArrays.getDimensionPixelSize(R.styleable.RoundImageViewByXfermode_borderRadius, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));// 默认为10DIP
        Log.e("TAG", "" + this.borderRadius);
        // 0 is a circle, 1 a rounded rectangle, and 2 to 5 round only the top, left, right or
        // bottom side.
        this.shapeType = typedArrays.getInt(R.styleable.RoundImageViewByXfermode_type, 0);// 默认为圆形
        typedArrays.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, 28640, new Class[]{int.class, int.class}, Void.TYPE).isSupported)
            return;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Circles are forced square using the smaller side, for example 300x200 becomes 200x200.
        // createBitmap's circle depends on this because it takes both centre and radius from the
        // width.
        if (this.shapeType == 0) {
            int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(size, size);
        }
    }

    @Override
    public void invalidate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28641, new Class[0], Void.TYPE).isSupported)
            return;
        // Any invalidate() drops both bitmaps, so the next onDraw rebuilds them from the current
        // drawable and view size.
        cachedBitmap = null;
        maskBitmap = null;
        super.invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 28642, new Class[]{Canvas.class}, Void.TYPE).isSupported)
            return;
        Bitmap vBitmap = cachedBitmap == null ? null : cachedBitmap.get();
        // A rebuild is needed when nothing is cached or the cached bitmap is gone. With no
        // drawable, nothing is drawn at all.
        if (vBitmap == null || vBitmap.isRecycled()) {
            Drawable drawable = getDrawable();
            int intrinsicWidth;
            int intrinsicHeight;
            if (drawable != null) {
                intrinsicWidth = drawable.getIntrinsicWidth();
                intrinsicHeight = drawable.getIntrinsicHeight();
                // 创建bitmap(空的,用于合成的)
                vBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                // 用来合成的
                Canvas drawCanvas = new Canvas(vBitmap);
                float scale = 1.0f;
                if (this.shapeType == 1) {
                    // The rectangle fills the view on both axes: a 200x100 view with a 400x400
                    // drawable gives max(0.5, 0.25) = 0.5, so 200x200 bounds.
                    scale = Math.max((float) getWidth() / (float) intrinsicWidth,
                            (float) getHeight() / (float) intrinsicHeight);
                } else {
                    // Every type other than 1 matches the drawable's shorter side to the view
                    // width. A 100-wide view with a 200x300 drawable gives 0.5, so 100x150 bounds.
                    scale = (float) getWidth() / (float) Math.min(intrinsicWidth, intrinsicHeight);
                }
                // Bounds start at the top-left corner. Whatever extends past the bitmap's width or
                // height is cut off.
                drawable.setBounds(0, 0, (int) (scale * intrinsicWidth), (int) (scale * intrinsicHeight));
                drawable.draw(drawCanvas);
                // The mask is built only once, after vBitmap holds the scaled image, and is reused
                // by later rebuilds.
                if (this.maskBitmap == null || this.maskBitmap.isRecycled()) {
                    this.maskBitmap = createBitmap();
                }
                // 上面已经画了最基本的图形了,下面再往上面画
                this.paint.reset();
                this.paint.setFilterBitmap(false);
                // 实现合成的核心
                this.paint.setXfermode(this.xfermode);
                // 这里就是合成核心的一步
                drawCanvas.drawBitmap(this.maskBitmap, 0, 0, this.paint);
                this.paint.setXfermode(null);
                // 通过canvas画出结果图bitmap
                canvas.drawBitmap(vBitmap, 0, 0, null);
                // The result is cached before the shared draw below.
                this.cachedBitmap = new WeakReference<Bitmap>(vBitmap);
            }
        }
        if (vBitmap != null) {
            // The xfermode is cleared so drawing onto the view's canvas is not masked a second
            // time.
            this.paint.setXfermode(null);
            canvas.drawBitmap(vBitmap, 0.0f, 0.0f, paint);
            return;
        }
    }

    private Bitmap createBitmap() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28643, new Class[0], Bitmap.class);
        if (patchResult.isSupported)
            return (Bitmap) patchResult.result;
        // The mask has the same size as vBitmap, so drawing both at 0,0 lines them up.
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff000000);
        if (this.shapeType == 1) {
            // 画个圆角矩形
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            // A rounded rectangle over the whole view with radius borderRadius on both axes.
            c.drawRoundRect(rect, borderRadius, borderRadius, paint);
        } else if (this.shapeType == 0) {
            // 画个正圆形
            c.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, paint);
        } else {
            int type = this.shapeType;
            int radius = this.borderRadius;
            if (PatchProxy.proxy(new Object[]{type, c, mask, radius, paint}, this, patchRedirect, false, 28644,
                    new Class[]{int.class, Canvas.class, Bitmap.class, int.class, Paint.class}, Void.TYPE).isSupported)
                return mask;
            int width = mask.getWidth();
            int height = mask.getHeight();
            if (2 == type) {
                // 上边圆角
                if (PatchProxy.proxy(new Object[]{c, paint, radius, width, height}, null, patchRedirect, true,
                        28647, new Class[]{Canvas.class, Paint.class, int.class, int.class, int.class}, Void.TYPE)
                        .isSupported)
                    return mask;
                // Example for width 200, height 100, radius 10: the rect covers y 10 to 100 with
                // square corners. The round rect covers y 0 to 20, so only the top corners stay
                // rounded.
                c.drawRect(new Rect(0, radius, width, height), paint);
                final RectF rect = new RectF(0, 0, width, radius * 2);
                c.drawRoundRect(rect, radius, radius, paint);
            } else if (3 == type) {
                // 左边圆角
                if (PatchProxy.proxy(new Object[]{c, paint, radius, width, height}, null, patchRedirect, true,
                        28645, new Class[]{Canvas.class, Paint.class, int.class, int.class, int.class}, Void.TYPE)
                        .isSupported)
                    return mask;
                // The square part starts at x = radius. The round rect spans the first 2·radius
                // columns, so only the left corners are rounded.
                c.drawRect(new Rect(radius, 0, width, height), paint);
                RectF rect = new RectF(0, 0, radius * 2, height);
                c.drawRoundRect(rect, radius, radius, paint);
            } else if (4 == type) {
                // 右边圆角
                if (PatchProxy.proxy(new Object[]{c, paint, radius, width, height}, null, patchRedirect, true,
                        28646, new Class[]{Canvas.class, Paint.class, int.class, int.class, int.class}, Void.TYPE)
                        .isSupported)
                    return mask;
                // The square part ends at width minus radius. The round rect spans the last
                // 2·radius columns, so only the right corners are rounded.
                c.drawRect(new Rect(0, 0, width - radius, height), paint);
                RectF rect = new RectF(width - radius * 2, 0, width, height);
                c.drawRoundRect(rect, radius, radius, paint);
            } else if (5 == type) {
                // 下边圆角
                if (PatchProxy.proxy(new Object[]{c, paint, radius, width, height}, null, patchRedirect, true,
                        28648, new Class[]{Canvas.class, Paint.class, int.class, int.class, int.class}, Void.TYPE)
                        .isSupported)
                    return mask;
                // The square part ends at height minus radius. The round rect spans the last
                // 2·radius rows, so only the bottom corners are rounded.
                c.drawRect(new Rect(0, 0, width, height - radius), paint);
                RectF rect = new RectF(0, height - radius * 2, width, height);
                c.drawRoundRect(rect, radius, radius, paint);
            }
        }
        return mask;
    }

}
