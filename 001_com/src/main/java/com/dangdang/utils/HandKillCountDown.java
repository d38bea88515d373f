/*
 * Counts down a given time and mirrors it into two identical digit layouts, one text view per
 * digit, ticking once per second. bindViews must be called before start(), because onTick and
 * onFinish write to the views it looks up and would otherwise throw NullPointerException. Each
 * tick splits the remaining seconds into days, hours, minutes and seconds and writes two digits
 * for each. onFinish hides the day cells, zeroes the rest and calls the optional finish listener.
 */
package com.dangdang.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HandKillCountDown extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private OnFinishListener finishListener;
    private TextView primaryDay1;
    private TextView primaryDay2;
    private TextView primaryDay3;
    private TextView primaryHour1;
    private TextView primaryHour2;
    private TextView primaryMinute1;
    private TextView primaryMinute2;
    private TextView primarySecond1;
    private TextView primarySecond2;
    private TextView primaryTitle;
    private TextView secondaryDay1;
    private TextView secondaryDay2;
    private TextView secondaryDay3;
    private TextView secondaryHour1;
    private TextView secondaryHour2;
    private TextView secondaryMinute1;
    private TextView secondaryMinute2;
    private TextView secondarySecond1;
    private TextView secondarySecond2;
    private TextView secondaryTitle;

    public interface OnFinishListener {
        void onFinished();
    }

    public HandKillCountDown(long millisInFuture, Context context) {
        // The 1000 ms tick interval matches the per-second digits written in onTick.
        super(millisInFuture, 1000);
        this.context = context;
    }

    /**
     * Both views must contain the same hand_kill_time_* ids; each primary field is read from
     * primaryView and each secondary field from secondaryView. isOver picks the end title text
     * over the start text for both titles.
     */
    public final void bindViews(View primaryView, View secondaryView, boolean isOver) {
        if (!PatchProxy.proxy(new Object[]{primaryView, secondaryView, new Byte(isOver ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 33289, new Class[]{View.class, View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.primaryDay1 = (TextView) primaryView.findViewById(R.id.hand_kill_time_day_item1);
            this.primaryDay2 = (TextView) primaryView.findViewById(R.id.hand_kill_time_day_item2);
            this.primaryDay3 = (TextView) primaryView.findViewById(R.id.hand_kill_time_day_item3);
            this.primaryHour1 = (TextView) primaryView.findViewById(R.id.hand_kill_time_item1);
            this.primaryHour2 = (TextView) primaryView.findViewById(R.id.hand_kill_time_item2);
            this.primaryMinute1 = (TextView) primaryView.findViewById(R.id.hand_kill_time_item3);
            this.primaryMinute2 = (TextView) primaryView.findViewById(R.id.hand_kill_time_item4);
            this.primarySecond1 = (TextView) primaryView.findViewById(R.id.hand_kill_time_item5);
            this.primarySecond2 = (TextView) primaryView.findViewById(R.id.hand_kill_time_item6);
            this.primaryTitle = (TextView) primaryView.findViewById(R.id.hand_kill_time_title);
            this.secondaryDay1 = (TextView) secondaryView.findViewById(R.id.hand_kill_time_day_item1);
            this.secondaryDay2 = (TextView) secondaryView.findViewById(R.id.hand_kill_time_day_item2);
            this.secondaryDay3 = (TextView) secondaryView.findViewById(R.id.hand_kill_time_day_item3);
            this.secondaryHour1 = (TextView) secondaryView.findViewById(R.id.hand_kill_time_item1);
            this.secondaryHour2 = (TextView) secondaryView.findViewById(R.id.hand_kill_time_item2);
            this.secondaryMinute1 = (TextView) secondaryView.findViewById(R.id.hand_kill_time_item3);
            this.secondaryMinute2 = (TextView) secondaryView.findViewById(R.id.hand_kill_time_item4);
            this.secondarySecond1 = (TextView) secondaryView.findViewById(R.id.hand_kill_time_item5);
            this.secondarySecond2 = (TextView) secondaryView.findViewById(R.id.hand_kill_time_item6);
            this.secondaryTitle = (TextView) secondaryView.findViewById(R.id.hand_kill_time_title);
            this.primaryTitle.setText(isOver ? this.context.getString(R.string.dd_hand_kill_time_end_text) : this.context.getString(R.string.dd_hand_kill_time_start_text));
            this.secondaryTitle.setText(isOver ? this.context.getString(R.string.dd_hand_kill_time_end_text) : this.context.getString(R.string.dd_hand_kill_time_start_text));
        }
    }

    @Override
    public final void onFinish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33291, new Class[0], Void.TYPE).isSupported) {
            // The day cells are hidden because a finished count has no days left to show.
            this.primaryDay1.setVisibility(View.GONE);
            this.primaryDay2.setVisibility(View.GONE);
            this.primaryDay3.setVisibility(View.GONE);
            this.secondaryDay1.setVisibility(View.GONE);
            this.secondaryDay2.setVisibility(View.GONE);
            this.secondaryDay3.setVisibility(View.GONE);
            this.secondaryHour1.setText("0");
            this.secondaryHour2.setText("0");
            this.primaryHour1.setText("0");
            this.primaryHour2.setText("0");
            this.secondaryMinute1.setText("0");
            this.secondaryMinute2.setText("0");
            this.primaryMinute1.setText("0");
            this.primaryMinute2.setText("0");
            this.secondarySecond1.setText("0");
            this.secondarySecond2.setText("0");
            this.primarySecond1.setText("0");
            this.primarySecond2.setText("0");
            // The listener is optional; without setOnFinishListener the display simply stops at
            // zero.
            if (this.finishListener != null) {
                this.finishListener.onFinished();
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (!PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 33292, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            // Worked example: 90,061,000 ms gives 90,061 s and day 1. Hour is (90,061 % 86,400 =
            // 3,661) / 3,600 = 1. 90,061 % 3,600 = 61 s into the hour, so minute 1 and second 1,
            // shown as 01 01 01 01.
            long secondsLeft = millisUntilFinished / 1000;
            long day = secondsLeft / 86400;
            long hour = secondsLeft % 86400 / 3600;
            long secondsOfHour = secondsLeft % 3600;
            long minute = secondsOfHour / 60;
            long second = secondsOfHour % 60;
            // Day cells show only while at least one full day remains; below 24 hours only hours,
            // minutes and seconds are visible.
            this.secondaryDay1.setVisibility(day > 0 ? View.VISIBLE : View.GONE);
            this.secondaryDay2.setVisibility(day > 0 ? View.VISIBLE : View.GONE);
            this.secondaryDay3.setVisibility(day > 0 ? View.VISIBLE : View.GONE);
            this.primaryDay1.setVisibility(day > 0 ? View.VISIBLE : View.GONE);
            this.primaryDay2.setVisibility(day > 0 ? View.VISIBLE : View.GONE);
            this.primaryDay3.setVisibility(day > 0 ? View.VISIBLE : View.GONE);
            String dstr = String.valueOf(day);
            // Day counts of three or more digits keep only the last two, so 123 days shows "2" and
            // "3". The third day view only has its visibility changed here, never its text.
            if (dstr.length() > 2) {
                this.secondaryDay1.setText(dstr.charAt(dstr.length() - 2) + "");
                this.secondaryDay2.setText(dstr.charAt(dstr.length() - 1) + "");
                this.primaryDay1.setText(dstr.charAt(dstr.length() - 2) + "");
                this.primaryDay2.setText(dstr.charAt(dstr.length() - 1) + "");
            } else if (dstr.length() == 2) {
                this.secondaryDay1.setText(dstr.charAt(0) + "");
                this.secondaryDay2.setText(dstr.charAt(1) + "");
                this.primaryDay1.setText(dstr.charAt(0) + "");
                this.primaryDay2.setText(dstr.charAt(1) + "");
            } else {
                this.secondaryDay1.setText("0");
                this.secondaryDay2.setText(dstr.charAt(0) + "");
                this.primaryDay1.setText("0");
                this.primaryDay2.setText(dstr.charAt(0) + "");
            }
            // hour is a remainder divided by 3600, so for a non-negative count it is below 24 and
            // has one or two digits.
            String hstr = String.valueOf(hour);
            if (hstr.length() == 2) {
                this.secondaryHour1.setText(hstr.charAt(0) + "");
                this.secondaryHour2.setText(hstr.charAt(1) + "");
                this.primaryHour1.setText(hstr.charAt(0) + "");
                this.primaryHour2.setText(hstr.charAt(1) + "");
            } else {
                this.secondaryHour1.setText("0");
                this.primaryHour1.setText("0");
                this.secondaryHour2.setText(hstr.charAt(0) + "");
                this.primaryHour2.setText(hstr.charAt(0) + "");
            }
            // Negative minutes are shown as 0.
            String mstr = String.valueOf(minute <= 0 ? 0L : minute);
            if (mstr.length() == 2) {
                this.secondaryMinute1.setText(mstr.charAt(0) + "");
                this.secondaryMinute2.setText(mstr.charAt(1) + "");
                this.primaryMinute1.setText(mstr.charAt(0) + "");
                this.primaryMinute2.setText(mstr.charAt(1) + "");
            } else {
                this.secondaryMinute1.setText("0");
                this.secondaryMinute2.setText(mstr.charAt(0) + "");
                this.primaryMinute1.setText("0");
                this.primaryMinute2.setText(mstr.charAt(0) + "");
            }
            String sstr = String.valueOf(second <= 0 ? 0L : second);
            if (sstr.length() == 2) {
                this.secondarySecond1.setText(sstr.charAt(0) + "");
                this.secondarySecond2.setText(sstr.charAt(1) + "");
                this.primarySecond1.setText(sstr.charAt(0) + "");
                this.primarySecond2.setText(sstr.charAt(1) + "");
                // Returning here keeps the one-digit branch below for seconds 0 to 9 only.
                return;
            }
            this.secondarySecond1.setText("0");
            this.secondarySecond2.setText(sstr.charAt(0) + "");
            this.primarySecond1.setText("0");
            this.primarySecond2.setText(sstr.charAt(0) + "");
        }
    }

    /**
     * onFinish reads the field when the timer ends, so the listener may be set before or after
     * start.
     */
    public final void setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }
}
