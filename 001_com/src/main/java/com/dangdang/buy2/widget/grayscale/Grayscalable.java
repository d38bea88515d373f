package com.dangdang.buy2.widget.grayscale;

/**
 * @see GrayscaleFrameLayout
 * @see GrayscaleImageView
 */
public interface Grayscalable {
    /**
     * Implementations here redraw only when the flag actually changes.
     */
    void setGrayscale(boolean grayscale);
}
