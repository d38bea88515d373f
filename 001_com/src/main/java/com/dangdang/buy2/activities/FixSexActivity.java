/*
 * Lets the user pick a gender from two checkbox rows and save it. initUi checks the box that
 * matches the cached user info, and onClick keeps the two boxes exclusive when a row is tapped.
 * The title bar's save action calls setSex, which turns the checked box into 0 or 1 and sends it
 * in an asynchronous profile-change request. The gender field carries that value from setSex into
 * the request; the lifecycle overrides only add monitoring hooks around the base calls.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.model.DangInfo;
import com.dangdang.business.util.DangInfoHolder;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.ProfileChangeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class FixSexActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CheckBox menCheckBox;
    private CheckBox womenCheckBox;
    private RelativeLayout menLayout;
    private RelativeLayout womenLayout;

    DangInfo userInfo;
    Handler handler = new Handler();
    /**
     * Starts at 0 and keeps its last value if neither box is checked when setSex runs.
     */
    int gender;

    @Override
    public void setTitleOperate(TitleOperateSide operate) {
        if (PatchProxy.proxy(new Object[]{operate}, this, changeQuickRedirect, false, 4402, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }

        switch (operate) {
            // Only the right-hand title action saves; other sides do nothing.
            case RIGHT:
                setSex();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // activityCreateEndIns runs on both the patched and the normal exit, so the started trace
        // is always closed.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4403, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fix_sex_layout);
        initData();
        initUi();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4404, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // May be null; initUi then falls back to checking the men box.
        userInfo = DangInfoHolder.getInstance().getDangInfo();
    }

    private void initUi() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4405, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        setTitleInfo(getString(R.string.sex));
        menLayout = (RelativeLayout) findViewById(R.id.fix_sex_men_layout);
        menLayout.setOnClickListener(this);
        womenLayout = (RelativeLayout) findViewById(R.id.fix_sex_women_layout);
        womenLayout.setOnClickListener(this);
        menCheckBox = (CheckBox) findViewById(R.id.fix_sex_men_check_box);
        womenCheckBox = (CheckBox) findViewById(R.id.fix_sex_women_check_box);
        // A gender of 1 checks the women box; any other value, or missing user info, checks the
        // men box.
        if (null != userInfo && 1 == userInfo.gender) {
            womenCheckBox.setChecked(true);
        } else {
            menCheckBox.setChecked(true);
        }

        TextView tvOption = setTitleOperateRight(R.string.save, -1);
        tvOption.setTextColor(Color.parseColor("#FF8161"));
    }

    private void setSex() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4407, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // If both boxes were checked, men wins; if neither is, gender keeps its previous value.
        if (menCheckBox.isChecked()) {
            gender = 0;
        } else if (womenCheckBox.isChecked()) {
            gender = 1;
        }

        // Gender is sent as a decimal string, e.g. "1", with an empty second argument.
        ProfileChangeRequest setGenderRequest = new ProfileChangeRequest(this, "" + gender, "");
        setGenderRequest.setShowLoading(true);
        // The callback gets the request it handles.
        setGenderRequest.asyncRequest(new FixSexCallback(this, setGenderRequest));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The enter, exit and click-tracking calls run on both the patched and the normal path, so
        // each enter has a matching exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4406, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        switch (view.getId()) {
            case R.id.fix_sex_men_layout:
                // Tapping a row changes state only when the other box is checked, so tapping the
                // row already selected leaves it selected instead of clearing it.
                if (womenCheckBox.isChecked()) {
                    menCheckBox.setChecked(true);
                    womenCheckBox.setChecked(false);
                }
                break;
            case R.id.fix_sex_women_layout:
                if (menCheckBox.isChecked()) {
                    womenCheckBox.setChecked(true);
                    menCheckBox.setChecked(false);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Adds a key-down monitoring hook; the other lifecycle overrides below likewise wrap the base
     * calls without changing them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
