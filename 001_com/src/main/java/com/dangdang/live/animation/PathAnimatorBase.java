/*
 * Shared base for animators that send views along random rising paths. A PathConfig, usually read
 * from styled attributes with resource fallbacks, fixes the origin, spread, rise, timing and item
 * size. Subclasses add the views, use randomOffset for a tilt angle and use buildPath for a fresh
 * path. Both of these helpers draw from the one Random the instance holds.
 */
package com.dangdang.live.animation;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.live.LiveResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class PathAnimatorBase {
    public static ChangeQuickRedirect patchRedirect;
    protected final PathConfig config;
    private final Random random;

    /**
     * Plain holder of pixel and integer settings. Its fields are public and mutable, and nothing
     * checks their ranges.
     */
    public static class PathConfig {
        public static ChangeQuickRedirect patchRedirect;
        public int baseOffset;
        public int divisor;
        public int duration;
        public int itemHeight;
        public int itemWidth;
        public int jitter;
        public int margin;
        public int originX;
        public int originY;
        public int spread;

        /**
         * defaultX and defaultY are the fallback origin X and Y when the attributes are absent. offset, width and height
         * are stored as given, as base offset, item width and item height. Dimensions are
         * truncated to whole pixels.
         */
        public static PathConfig fromTypedArray(TypedArray typedArray, float defaultX, float defaultY, int offset, int width, int height) {
            if (PatchProxy.isSupport(new Object[]{typedArray, new Float(defaultX), new Float(defaultY), new Integer(offset), new Integer(width), new Integer(height)}, null, patchRedirect, true, 30499, new Class[]{TypedArray.class, Float.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, PathConfig.class)) {
                return (PathConfig) PatchProxy.accessDispatch(new Object[]{typedArray, new Float(defaultX), new Float(defaultY), new Integer(offset), new Integer(width), new Integer(height)}, null, patchRedirect, true, 30499, new Class[]{TypedArray.class, Float.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, PathConfig.class);
            }
            Log.d("======>X", String.valueOf(defaultX));
            Log.d("======>y", String.valueOf(defaultY));
            Log.d("======>pointx", String.valueOf(offset));
            PathConfig pathConfig = new PathConfig();
            Resources resources = typedArray.getResources();
            pathConfig.originX = (int) typedArray.getDimension(LiveResourceIds.AttrIds.pathOriginX, defaultX);
            pathConfig.originY = (int) typedArray.getDimension(LiveResourceIds.AttrIds.pathOriginY, defaultY);
            // spread and jitter become random bounds in buildPath, and Random.nextInt throws on a
            // bound of zero or less, so both must be positive. Their fallbacks come from dimension
            // resources.
            pathConfig.spread = (int) typedArray.getDimension(LiveResourceIds.AttrIds.pathSpread, resources.getDimensionPixelOffset(LiveResourceIds.DimenIds.defaultSpread));
            pathConfig.margin = (int) typedArray.getDimension(LiveResourceIds.AttrIds.pathMargin, resources.getDimensionPixelOffset(LiveResourceIds.DimenIds.defaultMargin));
            pathConfig.jitter = (int) typedArray.getDimension(LiveResourceIds.AttrIds.pathJitter, resources.getDimensionPixelOffset(LiveResourceIds.DimenIds.defaultJitter));
            // divisor splits the rise into the control-point step in buildPath, so it must not be
            // zero.
            pathConfig.divisor = typedArray.getInteger(LiveResourceIds.AttrIds.pathDivisor, resources.getInteger(LiveResourceIds.IntegerIds.defaultDivisor));
            pathConfig.baseOffset = offset;
            pathConfig.itemWidth = width;
            pathConfig.itemHeight = height;
            // FloatingItemAnimator passes this to setDuration, so it is in milliseconds.
            pathConfig.duration = typedArray.getInteger(LiveResourceIds.AttrIds.pathDuration, resources.getInteger(LiveResourceIds.IntegerIds.defaultDuration));
            return pathConfig;
        }
    }

    public abstract void addAnimatedView(View view, ViewGroup viewGroup);

    public PathAnimatorBase(PathConfig pathConfig) {
        this.config = pathConfig;
        this.random = new Random();
    }

    public final float randomOffset() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 30497, new Class[0], Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 30497, new Class[0], Float.TYPE)).floatValue();
        }
        // nextFloat is in [0, 1), so the result is in [-14.3, 14.3). For example, 0.75 gives 21.45
        // − 14.3 = 7.15.
        return (this.random.nextFloat() * 28.6f) - 14.3f;
    }

    // Builds two chained cubic curves rising from the origin, with random horizontal spread
    public final Path buildPath(AtomicInteger atomicInteger, View view) {
        if (PatchProxy.isSupport(new Object[]{atomicInteger, view, new Integer(2)}, this, patchRedirect, false, 30498, new Class[]{AtomicInteger.class, View.class, Integer.TYPE}, Path.class)) {
            return (Path) PatchProxy.accessDispatch(new Object[]{atomicInteger, view, new Integer(2)}, this, patchRedirect, false, 30498, new Class[]{AtomicInteger.class, View.class, Integer.TYPE}, Path.class);
        }
        Random random = this.random;
        // Two independent horizontal offsets in [0, spread): one for the middle point and one for
        // the end.
        int nextInt = random.nextInt(this.config.spread);
        int nextInt2 = random.nextInt(this.config.spread);
        // The start height is in the view's coordinates, where y grows downward. A view not yet
        // laid out has height 0, which gives a negative start.
        int height = view.getHeight() - this.config.originY;
        // Rise is twice the margin plus a random jitter, plus 15 px per running animation, so
        // crowded launches climb higher. Example: margin 10, jitter roll 5 and 2 running give 55;
        // divisor 5 makes step 11.
        int nextInt3 = (this.config.margin * 2) + random.nextInt(this.config.jitter) + (atomicInteger.intValue() * 15);
        int step = nextInt3 / this.config.divisor;
        int firstX = this.config.baseOffset + nextInt;
        int secondX = this.config.baseOffset + nextInt2;
        // Both targets sit above the start, the end by the full rise and the middle by half of it.
        // With the rise of 55 above, endY is height − 55 and midY is height − 27 after integer
        // division.
        int endY = height - nextInt3;
        int midY = height - (nextInt3 / 2);
        Path path = new Path();
        path.moveTo(this.config.originX, height);
        // Each curve leaves its start straight up by step and enters its end from step below. The
        // item therefore climbs vertically at each joint while x moves from originX to firstX to
        // secondX.
        path.cubicTo(this.config.originX, height - step, firstX, step + midY, firstX, midY);
        path.moveTo(firstX, midY);
        path.cubicTo(firstX, midY - step, secondX, step + endY, secondX, endY);
        return path;
    }
}
