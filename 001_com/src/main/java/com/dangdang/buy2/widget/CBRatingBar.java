/*
 * Draws a row of identical star shapes and colors each one in proportion to a progress value, like
 * a rating bar. The constructor reads the XML attributes, turns path data into one star path
 * scaled to a starSize square, and sets up the paints. onDraw turns progress into a cover length,
 * builds an off-screen bitmap where a cover rectangle is blended into the filled stars, and then
 * draws the star outlines on top. Taps on a horizontal bar pick a whole number of stars and call
 * setProgress, which clamps the value and redraws. Each method first asks PatchProxy through
 * patchRedirect, and runs its own body only when no patch handles the call.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CBRatingBar extends View {

    private int strokeWidth; //画笔宽度
    private int starSize; //星星的宽高
    private int starCount; //显示星的数量
    private int starSpace; //每个星星间隔
    /**
     * Holds the stars picked by the last tap, counted from the side where the fill starts; -1
     * until a tap lands on a star.
     */
    private int selectedStar = -1; //选中的星星的数量
    private int strokeColor; //画笔颜色
    private int fillColor; //背景填充的颜色
    private int coverColor; //覆盖填充的颜色
    private boolean showStroke; //是否显示画笔
    private boolean useGradient; //是否使用渐变
    private int startColor; //渐变的开始颜色
    private int endColor; //渐变结束的颜色
    private boolean canTouch; //是否可以点击
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG); //画笔画笔
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //背景填充画笔
    private Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //覆盖填充画笔
    private Paint xferPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //取交集画笔
    private float maxProgress; //最大进度
    private float progress; //当前进度
    /**
     * The constructor sets this from the attributes; measureWidth then replaces it with the
     * measured width, which drawing uses from then on.
     */
    private int totalWidth; //总长度
    /**
     * 0 fills left to right, 1 right to left, 2 top to bottom, 3 bottom to top; any other value
     * leaves the cover rectangle empty.
     */
    private int coverDir; //填充方向
    /**
     * One star scaled to starSize by starSize at the origin; getPath copies it to each star's
     * slot.
     */
    private Path starPath = new Path();
    private String pathData;
    @StringRes
    private int pathDataId = -1;
    private static final int defaultPathDataId = R.string.round_star;
    /**
     * PatchProxy checks this hook at the start of each method; when the result is isSupported, the
     * method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public CBRatingBar(Context context) {
        this(context, null);
    }

    public CBRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CBRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 1.Obtain styled attributes
        if (!PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 24524, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            if (attrs != null) {
                // 1.Obtain styled attributes
                TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CBRatingBar);
                starSize = ta.getDimensionPixelOffset(R.styleable.CBRatingBar_starSizes, 20);
                starCount = ta.getInteger(R.styleable.CBRatingBar_starCount, 1);
                starSpace = ta.getDimensionPixelOffset(R.styleable.CBRatingBar_starSpace, 0);
                strokeWidth = ta.getDimensionPixelOffset(R.styleable.CBRatingBar_starStrokeWidth, 1);
                showStroke = ta.getBoolean(R.styleable.CBRatingBar_starShowStroke, true);
                strokeColor = ta.getColor(R.styleable.CBRatingBar_starStrokeColor, Color.RED);
                fillColor = ta.getColor(R.styleable.CBRatingBar_starFillColor, Color.WHITE);
                coverColor = ta.getColor(R.styleable.CBRatingBar_starCoverColor, Color.RED);
                maxProgress = ta.getFloat(R.styleable.CBRatingBar_starMaxProgress, 100);
                progress = ta.getFloat(R.styleable.CBRatingBar_starProgress, 0);
                useGradient = ta.getBoolean(R.styleable.CBRatingBar_starUseGradient, false);
                startColor = ta.getColor(R.styleable.CBRatingBar_starStartColor, Color.YELLOW);
                endColor = ta.getColor(R.styleable.CBRatingBar_starEndColor, Color.RED);
                canTouch = ta.getBoolean(R.styleable.CBRatingBar_starCanTouch, false);
                pathData = ta.getString(R.styleable.CBRatingBar_starPathData);
                // getResourceId falls back to the round star resource, so whenever attributes are
                // given, the resource string replaces any inline starPathData.
                pathDataId = ta.getResourceId(R.styleable.CBRatingBar_starPathDataId, defaultPathDataId);
                coverDir = ta.getInteger(R.styleable.CBRatingBar_starCoverDir, 0);
                // Clamps the starting progress to 0..maxProgress, so 150 with a max of 100 becomes
                // 100 and -5 becomes 0.
                progress = Math.max(progress, 0);
                progress = Math.min(progress, maxProgress);
                // recycle
                ta.recycle();
            }
        }

        // 2.设置图形path数据
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24532, new Class[0], Void.TYPE).isSupported) {
            // Stays -1 only when no attributes were passed; then pathData stays null, the star
            // path stays empty and every size stays 0.
            if (pathDataId != -1) {
                pathData = getResources().getString(pathDataId);
            }

            // Skips parsing when the path data is null or holds only spaces, which leaves starPath
            // as an empty Path.
            if (pathData != null && !"".equals(pathData.trim().replace(" ", ""))) {
                String data = pathData;
                // A patch may return the parsed Path; otherwise PathDataParser.parsePath fills a
                // new Path from the string.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, PathDataParser.patchRedirect, true, 25716, new Class[]{String.class}, Path.class);
                if (result.isSupported) {
                    starPath = (Path) result.result;
                } else {
                    Path path = new Path();
                    PathDataParser.parsePath(path, data);
                    starPath = path;
                }
            }
            setPathWidth(starPath, starSize, starSize);
        }

        // 3.总长度
        totalWidth = starSize * starCount + starSpace * (starCount - 1);

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24525, new Class[0], Void.TYPE).isSupported) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(strokeColor);
        }

        // 背景填充画笔设置
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24526, new Class[0], Void.TYPE).isSupported) {
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            fillPaint.setColor(fillColor);
        }

        // 覆盖填充画笔设置
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24527, new Class[0], Void.TYPE).isSupported) {
            coverPaint.reset();
            coverPaint.setAntiAlias(true);
            coverPaint.setStyle(Paint.Style.FILL);
            // With a gradient, the plain coverColor is not used; startColor blends into endColor
            // along the fill direction, and CLAMP keeps the edge colors beyond the ends.
            if (!useGradient) {
                coverPaint.setColor(coverColor);
            } else {
                float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
                // The gradient runs across the full width for horizontal fills and across one star
                // height for vertical fills. Its start sits where the fill begins, so direction 1
                // starts at x = totalWidth.
                switch (coverDir) {
                    case 0: // 从左向右填充
                        x1 = totalWidth;
                        break;
                    case 1: // 从右向左填充
                        x0 = totalWidth;
                        break;
                    case 2: // 从上向下填充
                        y1 = starSize;
                        break;
                    case 3: // 从下向上
                        y0 = starSize;
                        break;
                    default:
                        break;
                }
                Shader shader = new LinearGradient(x0, y0, x1, y1, startColor, endColor, Shader.TileMode.CLAMP);
                coverPaint.setShader(shader);
            }
        }

        // 设置Xfermode为DST_ATOP
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
    }

    /**
     * 画星星
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 24528, new Class[]{Canvas.class}, Void.TYPE).isSupported)
            return;
        super.onDraw(canvas);

        // The cover length is a share of the total width: with totalWidth 116, progress 50 and
        // maxProgress 100 it is 58 px. Vertical fills use starSize instead.
        float drawCover = (float) ((double) (totalWidth * progress) / maxProgress);
        if (coverDir == 2 || coverDir == 3) {
            drawCover = (float) ((double) (starSize * progress) / maxProgress);
        }
        Bitmap bitmap = getFilledBitmap(drawCover);
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (showStroke) {
            drawStars(canvas, strokePaint);
        }
    }

    /**
     * 获取填充好的图片
     *
     * @return
     */
    private Bitmap getFilledBitmap(float drawCedit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawCedit}, this, patchRedirect, false, 24529, new Class[]{float.class}, Bitmap.class);
        if (result.isSupported)
            return (Bitmap) result.result;

        // First bitmap: every star filled with fillColor, later used as the mask.
        Bitmap bitmap = Bitmap.createBitmap(totalWidth, starSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawStars(canvas, fillPaint);// 画填充颜色的星星
        Bitmap bmp = Bitmap.createBitmap(totalWidth, starSize, Bitmap.Config.ARGB_8888);
        Canvas cas = new Canvas(bmp);
        float left = 0, top = 0, right = 0, bottom = 0;
        cas.save();
        // Picks the covered rectangle. For example, direction 1 with width 116 and cover 58 gives
        // left 58 and right 116, so the right half is covered.
        switch (coverDir) {
            case 0: // 从左向右填充
                left = 0;
                top = 0;
                right = drawCedit;
                bottom = starSize;
                break;
            case 1: // 从右向左填充
                left = totalWidth - drawCedit;
                top = 0;
                right = totalWidth;
                bottom = starSize;
                break;
            case 2: // 从上向下填充
                left = 0;
                top = 0;
                right = totalWidth;
                bottom = drawCedit;
                break;
            case 3: // 从下向上填充
                left = 0;
                top = starSize - drawCedit;
                right = totalWidth;
                bottom = starSize;
                break;
            default:
                break;
        }
        cas.clipRect(left, top, right, bottom); // 此处可设置范围,对进度范围内的星星进行染色
        cas.drawRect(left, top, right, bottom, coverPaint);
        cas.restore();
        // The result keeps only the star shapes: cover color where the rectangle was drawn and
        // fillColor elsewhere, with everything outside the stars transparent.
        cas.drawBitmap(bitmap, 0, 0, xferPaint);
        return bmp;
    }

    /**
     * 画所有的星星
     *
     * @param canvas
     * @param paint
     */
    private void drawStars(Canvas canvas, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, paint}, this, patchRedirect, false, 24530, new Class[]{Canvas.class, Paint.class}, Void.TYPE).isSupported)
            return;

        int left = 0;// 星星左边距
        for (int i = 0; i < starCount; i++) {
            // Star i starts at i*(starSize+starSpace); with size 20 and space 4, the third star (i
            // = 2) starts at x = 48.
            left = (i) * (starSize + starSpace); // left + original + space = 本次

            Path p = getPath(left);
            canvas.drawPath(p, paint);
        }
    }

    private Path getPath(int left) {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[]{left}, this, patchRedirect, false, 24531, new Class[]{int.class}, Path.class)).isSupported)
            return (Path) result.result;

        Path p = new Path();
        Matrix m = new Matrix();
        m.setTranslate(left, 0);
        // addPath with a translate matrix copies the template into a new Path, so starPath itself
        // stays at the origin.
        p.addPath(starPath, m);
        return p;
    }

    /**
     * 设置宽高
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, patchRedirect, false, 24534, new Class[]{int.class, int.class}, Void.TYPE).isSupported)
            return;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 测量宽度
     *
     * @param measureSpec
     */
    private int measureWidth(int measureSpec) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{measureSpec}, this, patchRedirect, false, 24535, new Class[]{int.class}, int.class);
        if (proxyResult.isSupported)
            return (int) proxyResult.result;
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY uses the given size. Otherwise the natural width is used, capped under AT_MOST:
        // a natural width of 116 with an AT_MOST of 100 gives 100.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = starSize * starCount + starSpace * (starCount - 1);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        // Drawing reads this field, so the bitmap and the cover share follow the measured width,
        // not the one computed in the constructor.
        totalWidth = result;
        return result;
    }

    /**
     * 测量高度
     *
     * @param measureSpec
     * @return
     */
    private int measureHeight(int measureSpec) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{measureSpec}, this, patchRedirect, false, 24536, new Class[]{int.class}, int.class);
        if (proxyResult.isSupported)
            return (int) proxyResult.result;
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = starSize;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 24537, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported)
            return (boolean) result.result;
        // Taps are handled only for the horizontal fills (0 and 1); vertical bars ignore them.
        if(canTouch && (coverDir == 0 || coverDir == 1)) {
            PointF pointF = new PointF(event.getX(), event.getY());
            setSeleted(pointF); // 选中星星的个数
        }
        return super.onTouchEvent(event);
    }

    /**
     * 根据触摸点设置选中的星星
     * @param pointF
     */
    private void setSeleted(PointF pointF) {
        if(PatchProxy.proxy(new Object[]{pointF}, this, patchRedirect, false, 24538, new Class[]{PointF.class}, Void.TYPE).isSupported)
            return;
        // Ignores touches past the right edge of the last star or below the star row. With size
        // 20, space 4 and 5 stars, the right edge is 24*5 - 4 = 116.
        if(pointF.x > (starSize + starSpace) * starCount
                - starSpace
                || pointF.y > starSize){
            return;
        }
        // x divided by the star-plus-gap pitch gives the slot. At x = 30 the slot is 2, and since
        // 30 is not past 20*2 + 4 = 44 it stays 2. At x = 22 the slot is 1, but 22 is past 20, so
        // the tap is in a gap and counts as 0.
        int selected = (int) (pointF.x / (starSize + starSpace)) + 1;
        if (pointF.x > starSize * selected + starSpace * (selected - 1)) {
            selected = 0;
        }

        if(selected > 0) {
            selectedStar = selected;
            // For right-to-left fills the star count runs from the right: tapping the 2nd of 5
            // stars from the left selects 4.
            if(coverDir == 1) {
                selectedStar = starCount - selectedStar+1;
            }
            // Snaps progress to whole stars: with maxProgress 100, 5 stars and 4 selected,
            // progress becomes 80.
            setProgress((maxProgress / starCount) * selectedStar);
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        if(PatchProxy.proxy(new Object[]{(byte) 0}, this, patchRedirect, false, 24539, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        // invalidate schedules onDraw, which recomputes the cover from the current progress.
        invalidate();
    }

    /**
     * 将路径缩放到指定宽高
     *
     * @param path
     * @param width
     * @param height
     */
    private void setPathWidth(Path path, float width, float height) {
        if (PatchProxy.proxy(new Object[]{path, new Float(width), new Float(height)}, this, patchRedirect, false, 24533, new Class[]{Path.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        final RectF rect = new RectF(0
                , 0
                , width
                , height);
        final RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        final Matrix matrix = new Matrix();
        // FILL stretches each axis on its own, so a path whose bounds are not square is distorted
        // to fill the star square.
        matrix.setRectToRect(bounds, rect, Matrix.ScaleToFit.FILL);
        path.transform(matrix);
    }

    /**
     * 设置当前位移
     *
     * @param processValue
     */
    public final CBRatingBar setProgress(float processValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{processValue}, this, patchRedirect, false, 24549, new Class[]{float.class}, CBRatingBar.class);
        if (result.isSupported) {
            return (CBRatingBar) result.result;
        }
        // Clamps to 0..maxProgress before redrawing; the method returns this so calls can be
        // chained.
        this.progress = Math.min(Math.max(0, processValue), maxProgress);
        refresh();
        return this;
    }
}
