/*
 * Shows a countdown as hour, minute and second text boxes with two mark separators, driven by a
 * CountDownHelper. The constructor reads style attributes into final fields and styles the
 * inflated children; startCountDown then creates a helper whose onTick callbacks update the text
 * and are forwarded to an optional outside listener. Detaching from the window cancels and drops
 * the helper but keeps remainingMillis and lastUpdateTime, so reattaching can start a new helper
 * for the time still left. Most methods first ask the Robust PatchProxy, and a patch that handles
 * the call skips the default code.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.helper.CountDownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CountDownTimerView extends LinearLayout implements CountDownHelper.CountDownListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * These style fields are final and are set from XML before the patch check, so they hold their
     * values even when a patch takes over the rest of construction.
     */
    private final int backgroundRes;
    private final int markColor;
    private final int textColor;
    private final float textSize;
    private final float markTextSize;
    private final int markWidth;
    private final boolean boldText;

    private TextView hourMarkView;
    private TextView minMarkView;
    private TextView hourView;
    private TextView minView;
    private TextView secondView;

    private CountDownHelper countDownHelper;
    /**
     * lastUpdateTime and remainingMillis together record how much time was left at the last tick
     * or start; onAttachedToWindow subtracts the time elapsed since then.
     */
    private long lastUpdateTime;
    private long remainingMillis;
    private CountDownHelper.CountDownListener listener;

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CountDownTimerView);
        backgroundRes = typedArray.getResourceId(R.styleable.CountDownTimerView_cdt_bg, 0);
        markColor = typedArray.getColor(R.styleable.CountDownTimerView_cdt_mark_color, Color.BLACK);
        textColor = typedArray.getColor(R.styleable.CountDownTimerView_cdt_text_color, Color.WHITE);
        // A missing text size falls back to 12 and a missing mark size to 10, taken as pixels
        // because both are later passed to setTextSize with COMPLEX_UNIT_PX.
        textSize = typedArray.getDimension(R.styleable.CountDownTimerView_cdt_text_size, 12);
        markTextSize = typedArray.getDimension(R.styleable.CountDownTimerView_cdt_mark_text_size, 10);
        markWidth = typedArray.getDimensionPixelOffset(R.styleable.CountDownTimerView_cdt_mark_width, 0);
        boldText = typedArray.getBoolean(R.styleable.CountDownTimerView_cdt_text_bold, false);
        typedArray.recycle();

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24760, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.count_down_timer_view, this);
        hourMarkView = (TextView) findViewById(R.id.hour_mark_tv);
        minMarkView = (TextView) findViewById(R.id.min_mark_tv);
        hourView = (TextView) findViewById(R.id.hour_tv);
        minView = (TextView) findViewById(R.id.min_tv);
        secondView = (TextView) findViewById(R.id.second_tv);
        hourMarkView.setTextColor(markColor);
        hourMarkView.setTextSize(TypedValue.COMPLEX_UNIT_PX, markTextSize);
        hourMarkView.setTypeface(Typeface.defaultFromStyle(boldText ? Typeface.BOLD : Typeface.NORMAL));
        minMarkView.setTextColor(markColor);
        minMarkView.setTextSize(TypedValue.COMPLEX_UNIT_PX, markTextSize);
        minMarkView.setTypeface(Typeface.defaultFromStyle(boldText ? Typeface.BOLD : Typeface.NORMAL));
        // markWidth defaults to 0, which keeps the separators at their layout width; only a
        // positive value overrides it.
        if (markWidth > 0) {
            ViewGroup.LayoutParams params1 = hourMarkView.getLayoutParams();
            params1.width = markWidth;
            hourMarkView.setLayoutParams(params1);
            ViewGroup.LayoutParams params2 = minMarkView.getLayoutParams();
            params2.width = markWidth;
            minMarkView.setLayoutParams(params2);
        }

        // Without cdt_bg, backgroundRes is 0, and setBackgroundResource(0) leaves the digit boxes
        // without a background.
        hourView.setBackgroundResource(backgroundRes);
        hourView.setTextColor(textColor);
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        hourView.setTypeface(Typeface.defaultFromStyle(boldText ? Typeface.BOLD : Typeface.NORMAL));
        minView.setBackgroundResource(backgroundRes);
        minView.setTextColor(textColor);
        minView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        minView.setTypeface(Typeface.defaultFromStyle(boldText ? Typeface.BOLD : Typeface.NORMAL));
        secondView.setBackgroundResource(backgroundRes);
        secondView.setTextColor(textColor);
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        secondView.setTypeface(Typeface.defaultFromStyle(boldText ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * 初始化、开始倒计时
     *
     * @param millisInFuture Milliseconds.
     */
    public final void startCountDown(final long millisInFuture) {
        if (PatchProxy.proxy(new Object[]{millisInFuture}, this, patchRedirect, false, 24761, new Class[]{long.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Any running helper is cancelled first, so calling startCountDown again restarts the
        // countdown rather than running two timers against the same views.
        if (null != countDownHelper) {
            countDownHelper.cancel();
            countDownHelper = null;
        }

        // Negative durations are clamped to 0 before the helper is built.
        final long totalTime = Math.max(0, millisInFuture);
        // Recording the start time and full duration lets onAttachedToWindow compute the time left
        // if the view is detached before the first tick.
        lastUpdateTime = System.currentTimeMillis();
        remainingMillis = millisInFuture;
        countDownHelper = new CountDownHelper(totalTime);
        countDownHelper.setCountDownListener(this);
        countDownHelper.start();
    }

    @Override
    public final void onTick(long millisUntilFinished, long hour, long minutes, long second) {
        if (PatchProxy.proxy(new Object[]{millisUntilFinished, hour, minutes, second}, this, patchRedirect, false, 24762, new Class[]{long.class, long.class, long.class, long.class}, Void.TYPE).isSupported) {
            return;
        }

        // Each tick refreshes the snapshot that onAttachedToWindow uses to resume after a detach.
        lastUpdateTime = System.currentTimeMillis();
        remainingMillis = millisUntilFinished;
        // The null checks cover a construction that a patch took over, which leaves the text views
        // unassigned.
        if (null != hourView) {
            hourView.setText(formatTime(hour));
        }
        if (null != minView) {
            minView.setText(formatTime(minutes));
        }
        if (null != secondView) {
            secondView.setText(formatTime(second));
        }
        if (null != listener) {
            listener.onTick(millisUntilFinished, hour, minutes, second);
        }
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 24763, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // The helper is cancelled but not cleared; the field becomes null only in
        // onDetachedFromWindow, or is replaced by startCountDown.
        if (null != countDownHelper) {
            countDownHelper.cancel();
        }
        if (null != listener) {
            listener.onFinish();
        }
    }

    private String formatTime(long time) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, this, patchRedirect, false, 24764, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Pads to two digits: 7 becomes "07" and 12 stays "12".
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        if (PatchProxy.proxy(new Object[]{changedView, visibility}, this, patchRedirect, false, 24765, new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onVisibilityChanged(changedView, visibility);
        // visibility belongs to changedView, which may be this view or an ancestor. The helper is
        // never cancelled here and keeps this listener while hidden, so onFinish still arrives.
        if (visibility == VISIBLE) {
            if (null != countDownHelper) {
                countDownHelper.setCountDownListener(this);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24766, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onAttachedToWindow();
        // A helper exists here when startCountDown ran before attaching, so nothing restarts;
        // before any startCountDown both snapshot fields are 0, the result below is negative and
        // the boxes show "00".
        if (null == countDownHelper) {
            // Worked example: with remainingMillis 60000 recorded at the last tick and the view
            // reattached 15000 ms later, remainingTime is 45000 and a new helper counts down from
            // there; after 70000 ms the result is negative and all three boxes show "00".
            final long remainingTime = remainingMillis - (System.currentTimeMillis() - lastUpdateTime);
            if (remainingTime > 0) {
                countDownHelper = new CountDownHelper(remainingTime);
                countDownHelper.setCountDownListener(this);
                countDownHelper.start();
            } else {
                if (null != hourView) {
                    hourView.setText("00");
                }
                if (null != minView) {
                    minView.setText("00");
                }
                if (null != secondView) {
                    secondView.setText("00");
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24767, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDetachedFromWindow();
        if (null != countDownHelper) {
            // The listener is removed before cancelling, and the field is nulled so the next
            // attach builds a new helper from the saved snapshot.
            countDownHelper.setCountDownListener(null);
            countDownHelper.cancel();
            countDownHelper = null;
        }
    }

    /**
     * The outside listener gets the same tick values after this view's own text is updated, plus
     * the finish event; this setter has no patch check.
     */
    public final void setListener(CountDownHelper.CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * Empty CountDownListener implementation; onTick is final, so subclasses can only react to
     * onFinish.
     */
    public static class CountDownListenerAdapter implements CountDownHelper.CountDownListener {

        @Override
        public final void onTick(long millisUntilFinished, long hour, long minute, long second) {
        }

        @Override
        public void onFinish() {
        }
    }
}
