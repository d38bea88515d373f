/*
 * Popup window holding a WheelTime date and time picker with submit and cancel buttons. The
 * constructor inflates the layout, wires both buttons to this class's onClick and loads the wheels
 * with the current time; setDate and showPicker reload the wheels later. On submit, onClick parses
 * the wheels' text with WheelTime.dateFormat and hands the Date to the registered
 * OnTimeSelectListener before dismissing, while cancel only dismisses. The two buttons are told
 * apart by their String tags, not by view id.
 */
package com.dangdang.business.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dangdang.business.R;
import com.dangdang.business.model.WheelTime;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

@NBSInstrumented
public final class TimePopupWindow extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Passed to WheelTime to choose the wheel layout; the popup itself never branches on the
     * value.
     */
    public static enum TimeType {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    private View contentView;
    private OnTimeSelectListener listener;

    WheelTime timePicker;

    public TimePopupWindow(Context context, TimeType type, boolean loop) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);
        contentView = LayoutInflater.from(context).inflate(R.layout.pw_time, null);
        submitButton = contentView.findViewById(R.id.btnSubmit);
        // The tags set here are exactly what onClick compares against, so renaming one requires
        // changing the check there.
        submitButton.setTag("submit");
        cancelButton = contentView.findViewById(R.id.btnCancel);
        cancelButton.setTag("cancelPhoto");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // ----时间转轮

        View timepickerview = contentView.findViewById(R.id.timepicker);
        timePicker = new WheelTime(timepickerview, type);
        // Screen height is assigned before setPicker, so it is already set when the wheels are
        // first populated.
        timePicker.screenheight = StringUtils.getScreenHeight(context);
        //默认选中当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January reaches setPicker as 0; setDate and showPicker
        // pass the same raw fields.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        timePicker.setPicker(year, month, day, hours, minute, loop);

        setContentView(contentView);
    }

    /**
     * When true, showPicker adds 100 to the year before loading the wheels, so year Y is shown as
     * Y + 100; setDate applies no such shift.
     */
    private boolean yearShifted = false;//年份偏移（显示为当前年份+100）

    /**
     * Loads the given date into the wheels without showing the popup; date must be non-null,
     * because Calendar.setTime reads its time value.
     */
    public final void setDate(Date date, boolean loop) {
        if (PatchProxy.proxy(new Object[]{date, Byte.valueOf((byte) (loop ? 1 : 0))}, this, changeQuickRedirect, false, 2674, new Class[]{Date.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }


        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        timePicker.setPicker(year, month, day, hours, minute, loop);

    }

    public final void showPicker(View rootView, Date targetDate, boolean loop) {
        // The patch proxy receives the showAtLocation arguments 80, 0, 0 along with the method's
        // own parameters, matching the call made at the end.
        if (PatchProxy.proxy(new Object[]{rootView, 80, 0, 0, targetDate, Byte.valueOf((byte) (loop ? 1 : 0))}, this, changeQuickRedirect, false, 2675, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Date.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        // A null target date falls back to the current time, unlike setDate, which needs a date.
        if (targetDate == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            calendar.setTime(targetDate);
        }
        int year = calendar.get(Calendar.YEAR);
        if (this.yearShifted) {
            year = year + 100;
        }
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        timePicker.setPicker(year, month, day, hours, minute, loop);
        update();
        super.showAtLocation(rootView, 80, 0, 0);
    }

    private View submitButton;
    private View cancelButton;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2677, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

            return;
        }

        String tag = ((String) view.getTag());
        // Any tag other than "cancelPhoto" is treated as submit; the cast requires every clicked
        // view to carry a String tag.
        if (tag.equals("cancelPhoto")) {
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else {
            if (listener != null) {
                try {
                    // If the wheel text fails to parse, the stack trace is printed and the
                    // listener is not called, but the popup still closes.
                    Date date = WheelTime.dateFormat.parse(timePicker.getTime());
                    listener.onTimeSelect(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }

    public final void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        // Passing null clears the listener, after which submit just dismisses.
        listener = timeSelectListener;
    }

    public static interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
