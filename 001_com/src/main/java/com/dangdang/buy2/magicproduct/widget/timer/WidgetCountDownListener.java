/*
 * Passes CountDownTicker callbacks to a MagicTimeNormalWidget by setting text and visibility on
 * its package-visible fields. onTimeUpdate is not overridden, so only the day and clock callbacks
 * change the view, and onEnd hides the whole widget.
 */
package com.dangdang.buy2.magicproduct.widget.timer;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;

/**
 *
 *
 * 倒计时监听回调接口实现类
 *
 */
public final class WidgetCountDownListener extends CountDownTicker.CountDownListener {
    /**
     * The widget is held for as long as a ticker keeps this listener.
     */
    final MagicTimeNormalWidget widget;

    WidgetCountDownListener(MagicTimeNormalWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onEnd() {
        widget.setVisibility(View.GONE);
    }

    @Override
    public void onDaysHidden() {
        // The day label and the day number are always hidden and shown as a pair.
        ViewUtils.setVisibility(widget.dayIndexText, View.GONE);
        ViewUtils.setVisibility(widget.dayText, View.GONE);
    }

    @Override
    public void onDaysUpdate(String str) {
        // When the ticker sends a hide and then this update in the same tick, this call wins and
        // the day stays visible.
        ViewUtils.setVisibility(widget.dayIndexText, View.VISIBLE);
        ViewUtils.setVisibility(widget.dayText, View.VISIBLE);
        widget.dayText.setText(str);
    }

    @Override
    public void onClockUpdate(String hrs, String mins, String secs) {
        widget.hourText.setText(hrs);
        widget.minText.setText(mins);
        widget.secText.setText(secs);
    }

}
