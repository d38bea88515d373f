/*
 * Switches a header row of three text views and their container between two looks. The selected
 * look gives black side texts, a white background and a center text that is black when clickable
 * or gray when not. The unselected look makes all three texts white on a transparent background.
 */
package com.dangdang.buy2.legend.binder;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 头部样式
 */
public final class HeaderStyler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TextView leftText;
    private final TextView centerText;
    private final TextView rightText;
    private final LinearLayout container;

    public HeaderStyler(final LinearLayout container, final TextView leftText, final TextView centerText, final TextView rightText) {
        this.container = container;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
    }

    public final void setSelectedStyle(final boolean b) {
        if (PatchProxy.proxy(new Object[]{(byte) (b ? 1 : 0)}, this, changeQuickRedirect, false, 16809, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int textColor;
        // In Android's ARGB ints, -16777216 is opaque black (0xFF000000), -1 is opaque white and 0
        // is fully transparent.
        if (this.centerText.isClickable()) {
            textColor = -16777216;
        } else {
            textColor = Color.parseColor("#828282");
        }
        this.centerText.setTextColor(b ? textColor : -1);
        this.leftText.setTextColor(b ? -16777216 : -1);
        this.rightText.setTextColor(b ? -16777216 : -1);
        this.container.setBackgroundColor(b ? -1 : 0);
    }
}
