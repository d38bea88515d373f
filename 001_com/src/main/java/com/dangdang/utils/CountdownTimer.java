package com.dangdang.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down once a second and writes the time left into a text view as hh:mm:ss. At the end the
 * view shows 00:00:00. The context is taken for callers' sake and not kept.
 */
public final class CountdownTimer extends CountDownTimer {
    private TextView textView;

    public CountdownTimer(long millisInFuture, Context context) {
        super(millisInFuture, 1000L);
    }

    public final void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        show(millisUntilFinished / 1000L);
    }

    @Override
    public final void onFinish() {
        show(0L);
    }

    /** Stops the countdown and lets go of the view. */
    public final void release() {
        cancel();
        this.textView = null;
    }

    private void show(long seconds) {
        if (this.textView != null) {
            this.textView.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        }
    }
}
