/*
 * Lets a tester pick a date and time and stores it, in whole seconds, as the mix preview timestamp
 * on the application object. onCreate seeds year through second from the current clock and binds
 * the two pick buttons to ShowDialogClickListener with types 2 and 1. When the pickers are shown
 * through Activity's managed-dialog mechanism, onCreateDialog builds each dialog once per id and
 * onPrepareDialog reloads it from the fields before every show. Both picker listeners write back
 * into the fields and call updateDisplay, which rebuilds the text and recomputes the timestamp.
 */
package com.dangdang.buy2.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.Calendar;

@NBSInstrumented
public class SetMixTimeActivity extends NormalActivity  {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView dateDisplay;
    /**
     * Created once in onCreate and reused by every updateDisplay, which overwrites year through
     * second; its millisecond field keeps the value from creation.
     */
    Calendar calendar;
    int year;
    /**
     * Zero-based, as Calendar.MONTH returns it: January is 0, and only the displayed text adds 1.
     */
    int month;
    int day;
    /**
     * Always 0 to 23 from HOUR_OF_DAY or the picker's hourOfDay, even when a 12-hour picker is
     * shown.
     */
    int hour;
    int minute;
    /**
     * Seeded from the clock and reset to 0 on each time pick, but updateDisplay always uses 0
     * seconds whatever this holds.
     */
    private int second;
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            // The parameters shadow the fields of the same names, so the writes must go through
            // SetMixTimeActivity.this.
            SetMixTimeActivity.this.year = year;
            SetMixTimeActivity.this.month = month;
            SetMixTimeActivity.this.day = dayOfMonth;

            updateDisplay();

        }
    };
    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hour, int minute) {

            SetMixTimeActivity.this.hour = hour;
            SetMixTimeActivity.this.minute = minute;
            SetMixTimeActivity.this.second = 0;
            updateDisplay();

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5330, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_mix_time_layout);
        setTitleInfo("设置mix预览时间");
        dateDisplay = (TextView) findViewById(R.id.dateDisplay);

        // Type 2 is the id onCreateDialog maps to the date picker and type 1 the id for the
        // 24-hour time picker.
        bindPickButton(R.id.pickDate, 2);
        bindPickButton(R.id.pickTime24, 1);

        // The fields are seeded after the buttons are bound, which works because dialogs are only
        // built on a later click; dateDisplay and the timestamp stay unchanged until the first
        // pick.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void bindPickButton(int id, final int type) {
        if (PatchProxy.proxy(new Object[]{id, type}, this, changeQuickRedirect, false, 5331, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((Button) findViewById(id)).setOnClickListener(new ShowDialogClickListener(this, type));
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {

    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Non-void form of the patch hook: a patched method supplies the dialog through
        // result.result.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5332, new Class[]{Integer.TYPE}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        Dialog dd;
        switch (id) {
            case 0:
            case 1:
                // Ids 0 and 1 share this branch; id == 1 selects the 24-hour clock, so id 0 gives
                // a 12-hour picker.
                dd = new TimePickerDialog(this, timeSetListener, hour, minute, id == 1);
                break;
            case 2:
                dd = new DatePickerDialog(this, dateSetListener, year, month, day);
                break;
            // Any other id returns null.
            default:
                dd = null;
        }
        return dd;
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{id, dialog}, this, changeQuickRedirect, false, 5333, new Class[]{Integer.TYPE, Dialog.class}, Void.TYPE).isSupported) {
            return;
        }
        // A managed dialog is built once per id and then reused, so this refresh keeps a reopened
        // picker in step with the last chosen values; the casts rely on the same id mapping as
        // onCreateDialog.
        switch (id) {
            case 0:
            case 1:
                ((TimePickerDialog) dialog).updateTime(hour, minute);
                break;
            case 2:
                ((DatePickerDialog) dialog).updateDate(year, month, day);
                break;
            default:
                break;
        }
    }

    void updateDisplay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: month 0, day 5, hour 9, minute 7 shows year-1-5 09:07:00; month and day are not
        // padded, and the seconds always print as 00.
        this.dateDisplay.setText(year + "-" + (month + 1) + "-" + day + " "
                + padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":00");
        // Seconds are forced to 0 to match the text; set does not touch milliseconds, but the
        // division below drops them.
        calendar.set(year, month, day, hour, minute, 0);
        // mix预览时间以秒为单位保存
        DDApplication.getInstance().timestamp = calendar.getTime().getTime() / 1000L;
        DebugLog.debug("" + DDApplication.getInstance().timestamp);
    }

    static String padTwoDigits(int aNumber) {
        // Static method, so the hook gets a null target and true for isStatic.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{aNumber}, null, changeQuickRedirect, true, 5335, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // 7 becomes 07 and 12 stays 12; picker values here are never negative.
        return aNumber < 10 ? "0" + String.valueOf(aNumber) : String.valueOf(aNumber);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode,event);
    }


    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
