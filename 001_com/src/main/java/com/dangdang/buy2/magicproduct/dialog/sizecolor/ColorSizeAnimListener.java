/*
 * Callbacks for animation start, end and toggle, each passed a boolean.
 */
package com.dangdang.buy2.magicproduct.dialog.sizecolor;

public interface ColorSizeAnimListener {
    void onAnimationStart(boolean state);

    void onAnimationEnd(boolean state);

    void onToggled(boolean state);
}
