/*
 * Lets the user pick a date and a 24-hour time, then turns the choice into a Unix timestamp in
 * seconds stored on the DDApplication instance. onCreate binds two buttons to managed dialog ids
 * and seeds the year, month, day, hour and minute fields from the current time. onCreateDialog
 * builds the pickers from those fields, and onPrepareDialog resyncs them on each reopen. Both
 * picker listeners are created with this activity. updateDisplay, static and package-visible,
 * formats the fields for dateDisplay and rebuilds the timestamp from them.
 */
package com.dangdang.setting.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.helper.DDApplication;
import com.dangdang.setting.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

/**
 * 设置mix预览时间
 */
@NBSInstrumented
public class SetMixTimeActivity extends NormalActivity {
    /**
     * Guarded methods hand this to PatchProxy and skip their body when a patch reports the call as
     * supported.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The selection fields are package-visible and hold the current choice; month stays zero-based
     * as Calendar returns it.
     */
    TextView dateDisplay;
    int year;
    int month;
    int day;
    int hour;
    int minute;
    /**
     * updateDisplay reuses this to turn the fields into an instant, so onCreate must have set it
     * before any update runs.
     */
    Calendar calendar;
    /**
     * Each listener is built once with a reference to this activity and handed to every picker
     * that onCreateDialog makes.
     */
    private final DatePickerDialog.OnDateSetListener dateSetListener =
            new MixTimeDateSetListener(this);

    private final TimePickerDialog.OnTimeSetListener timeSetListener =
            new MixTimeTimeSetListener(this);

    // 刷新显示的时间，并以秒为单位保存到应用
    static void updateDisplay(SetMixTimeActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 38086, new Class[0], Void.TYPE).isSupported) {
            // Month is shown plus one because Calendar months start at 0. Hour and minute are
            // zero-padded but day is not, so month 0, day 5, hour 9, minute 3 reads as year-1-5
            // 09:03:00.
            activity.dateDisplay.setText(new StringBuilder().append(activity.year).append("-").append(activity.month + 1).append("-")
                    .append(activity.day).append(" ").append(padTwoDigits(activity.hour)).append(":").append(padTwoDigits(activity.minute))
                    .append(":00"));
            // set() leaves the millisecond field from getInstance() untouched, but the division by
            // 1000 below drops it. The stored value is whole seconds, with seconds fixed at 0.
            activity.calendar.set(activity.year, activity.month, activity.day, activity.hour, activity.minute, 0);
            DDApplication.getInstance().timestamp = activity.calendar.getTime().getTime() / 1000L;
            DebugLog.debug("" + DDApplication.getInstance().timestamp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 38082, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_mix_time_layout);

        setTitleInfo("设置mix预览时间");
        dateDisplay = findViewById(R.id.dateDisplay);
        // 2: 日期选择, 1: 24小时制时间选择
        bindDialogButton(R.id.pickDate, 2);
        bindDialogButton(R.id.pickTime24, 1);

        // 初始化日期和时间
        calendar = Calendar.getInstance();
        // Seeded from now, so the pickers first open at the current date and time. dateDisplay is
        // not filled here; it changes only when updateDisplay runs.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The dialog id is captured in the click lambda, so each button opens its own managed dialog.
     */
    private void bindDialogButton(int viewId, int dialogId) {
        if (PatchProxy.proxy(new Object[]{viewId, new Integer(dialogId)}, this, patchRedirect, false, 38083, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((Button) findViewById(viewId)).setOnClickListener(view -> onPickerButtonClick(dialogId, view));
    }

    @SensorsDataInstrumented
    private void onPickerButtonClick(int dialogId, View view) {
        if (PatchProxy.proxy(new Object[]{new Integer(dialogId), view}, this, patchRedirect, false, 38088, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // showDialog builds a dialog through onCreateDialog only the first time an id is shown,
        // and calls onPrepareDialog before every show.
        showDialog(dialogId);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id)}, this, patchRedirect, false, 38084, new Class[]{Integer.TYPE}, Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        // 0: 12小时制时间选择, 1: 24小时制时间选择, 2: 日期选择
        switch (id) {
            case 0:
            case 1:
                // Ids 0 and 1 share one TimePickerDialog form, and id == 1 turns on 24-hour view.
                // Only id 1 is bound to a button in onCreate.
                return new TimePickerDialog(this, timeSetListener, hour, minute,
                        id == 1);
            case 2:
                return new DatePickerDialog(this, dateSetListener, year, month, day);
        }
        // Any other id yields null.
        return null;
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{new Integer(id), dialog}, this, patchRedirect, false, 38085, new Class[]{Integer.TYPE, Dialog.class}, Void.TYPE).isSupported) {
            return;
        }
        // The managed dialog is cached after it is first created, so this pushes the latest field
        // values into it each time it reappears.
        switch (id) {
            case 0:
            case 1:
                ((TimePickerDialog) dialog).updateTime(hour, minute);
                break;
            case 2:
                ((DatePickerDialog) dialog).updateDate(year, month, day);
                break;
        }
    }

    /**
     * Values below 10 get a leading zero: 7 becomes "07" and 0 becomes "00", while 12 stays "12".
     * Being static, it gives PatchProxy null and the static flag.
     */
    static String padTwoDigits(int value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(value)}, null, patchRedirect, true, 38087, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (value >= 10) {
            return String.valueOf(value);
        }
        return "0" + value;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press with the NBS instrumentation, then defers to normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        // Begin and end markers bracket the superclass call so its duration is measured.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        // Start and stop are reported to the application state monitor.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Empty override: nothing is done for the title side passed in.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperate) {}
}
