/*
 * Builds a GradientDrawable from settings gathered by chained setters and puts it on a view as its
 * background. Fill, stroke and corners are kept in fields until build(), which makes a new
 * drawable on each call, so one builder can style several views. A gradient wins over a solid
 * color, and four separate corner radii win over a single radius. Elevation is kept apart and
 * reaches the view only through applyTo and its aliases, because the drawable has no use for it.
 * The many alias methods all lead to one setter each.
 */
package com.dangdang.buy2.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a GradientDrawable (solid or gradient fill, stroke, corner radii) in code and sets it as
 * a view's background. Setters return the builder; build() gives the drawable, apply(), applyTo()
 * and into() set a new drawable on the view.
 */
public class ShapeBuilder {
    /**
     * Defaults: a rectangle, gradients from left to right, fill color 0, no stroke and no
     * rounding.
     */
    private int shape = GradientDrawable.RECTANGLE;
    private int solidColor;
    /**
     * When non-null, build uses these colors and ignores solidColor.
     */
    private int[] gradientColors;
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    private int strokeWidth;
    private int strokeColor;
    private float radius;
    /**
     * Eight values, an x and y radius per corner; when set, build uses them instead of radius.
     */
    private float[] radii;
    /**
     * Used only by applyTo, where it becomes the view's elevation.
     */
    private float elevation;

    public static ShapeBuilder create() {
        return new ShapeBuilder();
    }

    public static ShapeBuilder builder() { return create(); }
    public static ShapeBuilder newBuilder() { return create(); }
    public static ShapeBuilder newInstance() { return create(); }
    /**
     * Despite its name this returns a new builder on every call, like the other aliases.
     */
    public static ShapeBuilder getInstance() { return create(); }

    /** Sets the background of the view, on every API level. */
    public static void setBackground(View view, Drawable drawable) {
        // A null view is ignored.
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    /** Removes the view's background. */
    public static void clearBackground(View view) {
        setBackground(view, null);
    }

    /**
     * Only clears the background; the view's elevation stays as it was.
     */
    public static void reset(View view) {
        clearBackground(view);
    }

    /** GradientDrawable.RECTANGLE, OVAL, LINE or RING. */
    public ShapeBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeBuilder setType(int shape) { return setShape(shape); }

    public ShapeBuilder setSolidColor(int color) {
        solidColor = color;
        // Dropping the gradient makes the solid color win, even after an earlier setGradient.
        gradientColors = null;
        return this;
    }

    public ShapeBuilder solidColor(int color) { return setSolidColor(color); }
    public ShapeBuilder solid(int color) { return setSolidColor(color); }
    public ShapeBuilder color(int color) { return setSolidColor(color); }
    public ShapeBuilder setColor(int color) { return setSolidColor(color); }
    public ShapeBuilder setFillColor(int color) { return setSolidColor(color); }
    public ShapeBuilder setBackgroundColor(int color) { return setSolidColor(color); }

    public ShapeBuilder setGradient(GradientDrawable.Orientation orientation, int... colors) {
        this.orientation = orientation;
        // The array is kept by reference, so changing the caller's array before build changes the
        // colors used.
        gradientColors = colors;
        return this;
    }

    public ShapeBuilder gradient(GradientDrawable.Orientation orientation, int... colors) {
        return setGradient(orientation, colors);
    }

    public ShapeBuilder setStroke(int width, int color) {
        strokeWidth = width;
        strokeColor = color;
        return this;
    }

    public ShapeBuilder stroke(int width, int color) { return setStroke(width, color); }

    /**
     * Has no visible effect until a stroke width above 0 is set.
     */
    public ShapeBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }


    public ShapeBuilder setCornerRadius(float radius) {
        this.radius = radius;
        // Clearing radii lets this single radius take effect again after setCornerRadii.
        radii = null;
        return this;
    }

    public ShapeBuilder cornerRadius(float radius) { return setCornerRadius(radius); }
    public ShapeBuilder radius(float radius) { return setCornerRadius(radius); }
    public ShapeBuilder setRadius(float radius) { return setCornerRadius(radius); }

    public ShapeBuilder setCornerRadiusAndColor(float radius, int color) {
        return setCornerRadius(radius).setSolidColor(color);
    }

    /** Radii of the top-left, top-right, bottom-right and bottom-left corners. */
    public ShapeBuilder setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Each corner gets equal x and y radii in GradientDrawable's order; for example (8, 8, 0,
        // 0) gives {8, 8, 8, 8, 0, 0, 0, 0}, rounding only the top corners.
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        return this;
    }

    public ShapeBuilder cornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * Unlike the one-argument setCornerRadius, this overload sets the four separate radii.
     */
    public ShapeBuilder setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    public ShapeBuilder corners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    public ShapeBuilder setCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * Shadow below the shape: the view gets the blur radius as its elevation (a GradientDrawable
     * draws no shadow of its own), the corner radius rounds the shape.
     */
    public ShapeBuilder shadow(float blurRadius, float cornerRadius, float dx, float dy) {
        elevation = blurRadius;
        // The call also clears any four-corner radii set earlier.
        return setCornerRadius(cornerRadius);
    }

    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (gradientColors != null) {
            drawable.setOrientation(orientation);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        // A width of 0 or less draws no stroke, whatever strokeColor holds.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        if (radii != null) {
            drawable.setCornerRadii(radii);
        } else if (radius > 0) {
            drawable.setCornerRadius(radius);
        }
        return drawable;
    }

    /** Sets a newly built drawable as the view's background. */
    public void applyTo(View view) {
        if (view == null) {
            return;
        }
        setBackground(view, build());
        // With no elevation set, the view keeps the elevation it already had.
        if (elevation > 0) {
            view.setElevation(elevation);
        }
    }

    public void apply(View view) { applyTo(view); }
    public void into(View view) { applyTo(view); }
}
