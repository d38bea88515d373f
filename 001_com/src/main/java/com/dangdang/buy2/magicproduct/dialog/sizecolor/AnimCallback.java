package com.dangdang.buy2.magicproduct.dialog.sizecolor;

/**
 * Hears ColorSizeAnimHelper's panel transition; each call carries whether the panel is expanded.
 */
public interface AnimCallback {
    /** The scene transition began. */
    void onAnimationStart(boolean expanded);

    /** The scene transition ended or was cancelled. */
    void onAnimationEnd(boolean expanded);

    /** toggle() switched the expanded state. */
    void onStateChanged(boolean expanded);
}
