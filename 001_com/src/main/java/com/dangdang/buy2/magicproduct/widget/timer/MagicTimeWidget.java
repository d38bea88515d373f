/*
 * A countdown view with an optional caption and day, hour, minute and second fields. Below one day
 * it switches to a 200 ms tick and shows a cycling sub-second digit. start chooses the tick
 * interval from the remaining time and reuses the existing timer only when its interval matches
 * the chosen mode. The inner TickCountDown updates the fields on each tick and re-checks whether
 * the sub-second fields should show. The styling setters change size, colour, typeface and
 * backgrounds, and lockMillis keeps later starts and ticks in seconds-only mode.
 */
package com.dangdang.buy2.magicproduct.widget.timer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;

public class MagicTimeWidget extends FrameLayout implements CountDownView {
    private EasyTextView mainText;
    private TextView dayText, hourText, minText, secText, msecText, secMsecText;
    private boolean running;
    private TickCountDown timer;
    private View rootView;
    private Context context;
    private TextView dayTagText;
    private long remainingMillis;
    /**
     * This is set by updateMillisVisibility and read by start to pick the interval and by each
     * tick to update the digit.
     */
    private boolean showMillis;
    /**
     * This cycles 5, 4, 3, 2, 1 and then resets to 5, which makes five steps per second at the 200
     * ms tick.
     */
    private int msecCountdown = 5;
    /**
     * This records the interval of the current timer, 200 or 1000, so start can tell whether that
     * timer fits the current mode.
     */
    private int tickInterval = 1000;
    /**
     * Nothing shown here clears this flag once lockMillis sets it, and while it is set showMillis
     * is forced to false.
     */
    private boolean milliLocked = false;

    public MagicTimeWidget(Context context) {
        this(context, null);
        this.context = context;
    }

    public MagicTimeWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MagicTimeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context must be assigned before initView, which uses it to convert the day field's
        // minimum width.
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.magic_count_down_widget, this, true);
        initView();
        setVisibility(GONE);
    }

    private void initView() {
        mainText = (EasyTextView) rootView.findViewById(R.id.etv_magic_count_down);
        dayText = (TextView) rootView.findViewById(R.id.tv_day);
        dayTagText = (TextView) rootView.findViewById(R.id.tv_day_tag);
        hourText = (TextView) rootView.findViewById(R.id.etv_hour);
        minText = (TextView) rootView.findViewById(R.id.etv_min);
        secText = (TextView) rootView.findViewById(R.id.etv_sec);
        msecText = (TextView) rootView.findViewById(R.id.etv_m_sec);
        secMsecText = (TextView) rootView.findViewById(R.id.sec_m_sec);
        // The 18 dip minimum keeps the day field from narrowing for single digits, and
        // resetDayMinWidth sets it back to 0.
        dayText.setMinWidth(StringUtils.dip2px(context, 18));
    }

    /**
     * The size is fixed at 11 dip rather than passed in.
     */
    public final void setMainTextSize() {
        mainText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
    }

    public final void setMainTextColor(int color) {
        mainText.setTextColor(color);
    }

    /**
     * The day tag and the separator before the sub-second digit keep their layout size.
     */
    public final void setTimeTextSize() {
        dayText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        hourText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        minText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        secText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        msecText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
    }

    public final void setTimeTextColor(int color) {
        dayText.setTextColor(color);
        hourText.setTextColor(color);
        minText.setTextColor(color);
        secText.setTextColor(color);
        msecText.setTextColor(color);
    }

    public final void setDayTextColor(int color) {
        dayText.setTextColor(color);
    }

    public final void resetDayMinWidth() {
        dayText.setMinWidth(0);
    }

    public final void clearDayBackground() {
        dayText.setBackground(null);
    }

    /**
     * Only the numeric fields turn bold; the caption and the day tag keep their typeface.
     */
    public final void setTimeTypeface() {
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);

        dayText.setTypeface(typeface);
        hourText.setTypeface(typeface);
        minText.setTypeface(typeface);
        secText.setTypeface(typeface);
        msecText.setTypeface(typeface);
    }

    /**
     * A null or empty caption hides the caption view instead of showing blank text.
     */
    public final void setMainText(String str) {
        if (TextUtils.isEmpty(str)) {
            ViewUtils.setVisibility(mainText, GONE);
        } else {
            ViewUtils.setVisibility(mainText, VISIBLE);
            mainText.setText(str);
        }
    }

    /**
     * The background container is looked up on each call rather than kept in a field.
     */
    public final void clearLayoutBackground() {
        rootView.findViewById(R.id.magic_count_down_layout).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void start(long remainingMillis) {
        // A zero or negative time leaves the widget unchanged and running untouched.
        if (remainingMillis <= 0) return;
        // The mode must be settled first because the reuse checks and the new interval both depend
        // on showMillis.
        updateMillisVisibility(remainingMillis);
        this.remainingMillis = remainingMillis;
        running = true;
        // Example: calling start(3,600,000) while a 1000 ms timer exists sets showMillis true, so
        // neither branch matches and a new 200 ms timer replaces the old one. A reused timer
        // restarts from its own original duration, not from remainingMillis.
        if (showMillis && tickInterval == 200) {
            if (timer != null) {
                timer.start();
                return;
            }
        } else if (!showMillis && tickInterval == 1000) {
            if (timer != null) {
                timer.start();
                return;
            }
        }
        // The old timer is cancelled first so two timers never write to the same views.
        if (timer != null) {
            timer.cancel();
        }
        if (showMillis) {
            timer = new TickCountDown(remainingMillis, 200);
            tickInterval = 200;
        } else {
            timer = new TickCountDown(remainingMillis, 1000);
            tickInterval = 1000;
        }
        timer.start();
        // Visibility is set only on this path, where a new timer is created.
        setVisibility(VISIBLE);
    }

    private void updateMillisVisibility(long remainingMillis) {
        // The threshold is 86,400,000 ms and the test is strictly less than, so exactly one day
        // still counts as seconds-only.
        if (!milliLocked && remainingMillis < 24 * 60 * 60 * 1000) {
            showMillis = true;
            ViewUtils.setVisibility(msecText, VISIBLE);
            ViewUtils.setVisibility(secMsecText, VISIBLE);
        } else {
            showMillis = false;
            ViewUtils.setVisibility(msecText, GONE);
            ViewUtils.setVisibility(secMsecText, GONE);
        }
    }

    @Override
    public final void stop() {
        // Requires an earlier start, because timer is used without a null check.
        timer.cancel();
        timer = null;
        running = false;
    }

    @Override
    public final boolean isRunning() {
        return running;
    }

    /**
     * This is an inner class so ticks can write directly into the outer widget's views and
     * counters.
     */
    private final class TickCountDown extends CountDownTimer {
        public TickCountDown(long millisInFuture, long interval) {
            super(millisInFuture, interval);
        }

        @Override
        public final void onTick(long millis) {
            // The mode is re-checked each tick, so the sub-second fields appear once the time
            // drops below a day. The tick interval stays as created until the next start.
            updateMillisVisibility(millis);
            long seconds = millis / 1000;
            // rootView is this widget, so the whole countdown hides once less than a second
            // remains.
            if (seconds <= 0) {
                // 倒计时结束，隐藏布局
                if (rootView != null) ViewUtils.setVisibility(rootView, GONE);
            } else {
                int day = (int) (seconds / (24 * 3600));
                seconds = seconds % (24 * 3600);
                int hour = (int) (seconds / 3600);
                seconds = seconds % 3600;
                int min = (int) (seconds / 60);
                seconds = seconds % 60;
                int sec = (int) seconds;
                // The digit follows msecCountdown and is not derived from millis.
                if (showMillis) {
                    msecText.setText(String.valueOf(msecCountdown--));
                    if (msecCountdown <= 0) {
                        msecCountdown = 5;
                    }
                }
                // The day number and its tag are shown or hidden together.
                if (day > 0) {
                    dayText.setText(String.valueOf(day));
                    ViewUtils.setVisibility(dayText, VISIBLE);
                    ViewUtils.setVisibility(dayTagText, VISIBLE);
                } else {
                    ViewUtils.setVisibility(dayText, GONE);
                    ViewUtils.setVisibility(dayTagText, GONE);
                }
                // Example: 3661 s left after removing days gives "01", "01", "01".
                hourText.setText(String.format("%02d", hour));
                minText.setText(String.format("%02d", min));
                secText.setText(String.format("%02d", sec));
            }
        }

        @Override
        public final void onFinish() {
            // The outer timer field is what gets cancelled, and the whole widget is then hidden.
            timer.cancel();
            setVisibility(GONE);
        }
    }

    /**
     * 不再显示毫秒倒计时
     */
    public final void lockMillis() {
        // This takes effect at the next updateMillisVisibility call, which is the next tick or
        // start.
        milliLocked = true;
    }
}
