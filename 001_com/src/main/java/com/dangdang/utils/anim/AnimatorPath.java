package com.dangdang.utils.anim;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A path for ObjectAnimator.ofObject with a PathEvaluator: its points are the animator's values.
 */
public class AnimatorPath {
    private final ArrayList<PathPoint> points = new ArrayList<PathPoint>();

    public void moveTo(float x, float y) {
        points.add(PathPoint.moveTo(x, y));
    }

    /** A cubic Bezier curve from the last point to (x, y) with the control points c0 and c1. */
    public void curveTo(float c0X, float c0Y, float c1X, float c1Y, float x, float y) {
        points.add(PathPoint.curveTo(c0X, c0Y, c1X, c1Y, x, y));
    }

    public Collection<PathPoint> getPoints() {
        return points;
    }
}
