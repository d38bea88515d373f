/*
 * Lets callers set corner radii, in pixels, on the rounded views.
 */
package com.dangdang.buy2.widget.round;

public interface RoundCornerable {

    void setCornerRadius(int radius);

    void setCornerRadii(int radiusLeftTop, int radiusRightTop, int radiusRightBottom, int radiusLeftBottom);
}
