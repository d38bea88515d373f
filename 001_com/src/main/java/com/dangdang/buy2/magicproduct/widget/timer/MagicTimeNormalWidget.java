/*
 * A FrameLayout that inflates a countdown layout and keeps its day, hour, minute and second text
 * views. A CountDownTicker, whose WidgetCountDownListener writes straight into those
 * package-visible fields, drives the views. The widget starts hidden, start creates or restarts
 * the ticker, and stop cancels the ticker and drops both it and the listener.
 */
package com.dangdang.buy2.magicproduct.widget.timer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;

/**
 *
 * 初始化倒计时布局
 *
 */
public class MagicTimeNormalWidget extends FrameLayout implements CountDownView {

    private boolean running;
    private CountDownTicker timer;
    private View rootView;
    private CountDownTicker.CountDownListener listener;

    /**
     * These are package-private so WidgetCountDownListener can update them. A layout without one
     * of these ids leaves that field null.
     */
    TextView dayText, hourText, minText, secText, dayIndexText;

    public MagicTimeNormalWidget(Context context) {
        this(context, null);
    }

    public MagicTimeNormalWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicTimeNormalWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true to attach the layout makes inflate return this widget itself. getLayoutId
        // is overridable and runs here, during construction.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initView();
        setVisibility(GONE);
    }

    public int getLayoutId() {
        return R.layout.magic_count_down_widget_normal;
    }

    private void initView() {
        dayText = rootView.findViewById(R.id.tv_day);
        hourText = rootView.findViewById(R.id.tv_hour);
        minText = rootView.findViewById(R.id.tv_min);
        secText = rootView.findViewById(R.id.tv_sec);
        dayIndexText = rootView.findViewById(R.id.tv_day_index);
    }

    @Override
    public final void start(long millis) {
        // Only exactly zero is ignored; a negative value still creates a ticker.
        if (millis == 0) return;
        running = true;
        // CountDownTimer.start restarts from the duration given at construction, so millis is
        // ignored here and visibility is left unchanged.
        if (timer != null) {
            timer.start();
            return;
        }
        timer = new CountDownTicker(millis);
        timer.setListener(getListener());
        timer.start();
        setVisibility(VISIBLE);
    }

    /**
     * One listener is created lazily and reused until stop clears it.
     */
    private CountDownTicker.CountDownListener getListener() {
        if (listener == null) {
            listener = new WidgetCountDownListener(this);
        }
        return listener;
    }

    @Override
    public final void stop() {
        // Must follow a start, because timer is used without a null check.
        listener = null;
        timer.cancel();
        timer = null;
        running = false;
    }

    @Override
    public final boolean isRunning() {
        return running;
    }
}
