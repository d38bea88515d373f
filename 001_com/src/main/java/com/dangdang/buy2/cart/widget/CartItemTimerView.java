/*
 * Shows a countdown for a cart item in separate hour, minute and second views. startCountDown
 * works out the time left from a total duration and a start timestamp, then creates a
 * DayHourCountDownTimer with a CartItemTimerListener that receives this view. It starts the timer
 * when the total is positive. onDetachedFromWindow cancels the timer and clears its listener.
 * padTwoDigits formats each field to two digits.
 */
package com.dangdang.buy2.cart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.utils.DayHourCountDownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartItemTimerView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView hourView;
    TextView minuteView;
    TextView secondView;
    /**
     * Created by startCountDown and cleared on detach. It is null before the first start and after
     * detaching.
     */
    DayHourCountDownTimer countDownTimer;

    // Pads single-digit values with a leading zero
    static String padTwoDigits(CartItemTimerView view, long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(value)}, view, changeQuickRedirect, false, 9202, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: 7 becomes "07", while 12 stays "12".
        if (value > 9L) {
            return String.valueOf(value);
        }
        return "0".concat(String.valueOf(value));
    }

    public CartItemTimerView(Context context) {
        super(context);
        initView();
    }

    public CartItemTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CartItemTimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9200, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.cart_item_timer_view, this);
        hourView = (TextView) findViewById(R.id.hour_tv);
        minuteView = (TextView) findViewById(R.id.minute_tv);
        secondView = (TextView) findViewById(R.id.second_tv);
    }

    public final void startCountDown(long total, long start) {
        if (PatchProxy.proxy(new Object[]{new Long(total), new Long(start)}, this, changeQuickRedirect, false, 9201, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Remaining time is the total minus the time elapsed since start, in the same milliseconds
        // as System.currentTimeMillis. Example: a total of 60000 started 15000 ms ago leaves
        // 45000.
        long left = total - (System.currentTimeMillis() - start);
        countDownTimer = new DayHourCountDownTimer(left);
        countDownTimer.setListener(new CartItemTimerListener(this));
        // The timer starts only for a positive total; otherwise it is created with its listener
        // but never started.
        if (total > 0) {
            countDownTimer.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super runs before the second patch check, so the base detach work happens even when that
        // check returns early.
        super.onDetachedFromWindow();
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling, clearing the listener and nulling the field stops further ticks, drops the
        // listener's hold on this view and lets a later startCountDown begin fresh.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.setListener(null);
            countDownTimer = null;
        }
    }
}
