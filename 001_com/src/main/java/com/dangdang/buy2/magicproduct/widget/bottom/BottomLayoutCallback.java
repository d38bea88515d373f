/*
 * Contract for painting a button with a start-to-end colour gradient and for binding titles,
 * enabled state, tag and stock flag to a button.
 */
package com.dangdang.buy2.magicproduct.widget.bottom;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.widget.EasyTextView;

/**
 * Colours arrive as strings, and the meaning of bindButton's boolean result is left to
 * implementers.
 */
public interface BottomLayoutCallback {
    /**
     * 设置按钮的渐变
     */
    void setButtonGradient(View btn, String startColor, String endColor, boolean ltr, boolean oneButton);

    /**
     * 绑定数据
     */
    boolean bindButton(android.view.View btn, EasyTextView subTitle, TextView title, String subTitleValue, String titleValue,
                       boolean enabled, int tag, boolean isOutOfStock);
}
