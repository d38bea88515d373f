package com.dangdang.utils.anim;

import android.animation.TypeEvaluator;

/**
 * Gives the location between two points of an AnimatorPath: along the cubic curve when the end
 * point is a curve, else straight.
 */
public class PathEvaluator implements TypeEvaluator<PathPoint> {

    @Override
    public PathPoint evaluate(float t, PathPoint start, PathPoint end) {
        float x;
        float y;
        if (end.operation == PathPoint.CURVE) {
            float u = 1 - t;
            float u2 = u * u;
            float t2 = t * t;
            x = u2 * u * start.x + 3 * u2 * t * end.control0X + 3 * u * t2 * end.control1X + t2 * t * end.x;
            y = u2 * u * start.y + 3 * u2 * t * end.control0Y + 3 * u * t2 * end.control1Y + t2 * t * end.y;
        } else {
            x = start.x + t * (end.x - start.x);
            y = start.y + t * (end.y - start.y);
        }
        return PathPoint.moveTo(x, y);
    }
}
