/*
 * Hosts a debug settings screen: log viewers and cleaners, a logcat viewer, the debug-tools panel,
 * a host-environment list, a transfer input and a version override. While the screen is open the
 * shared DebugSwitch is off; onCreate turns it off and onDestroy turns it back on. onCreate wires
 * the views in initView and then fills them in initData, which in turn calls initVersionData, so
 * the fields are bound before they are filled. All button clicks go through the single onClick
 * switch, which either opens another screen with a "type" extra, deletes a log by the same name or
 * changes a stored setting.
 */
package com.dangdang.shakedebug.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.DebugLogFiles;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.shakedebug.DebugState;
import com.dangdang.shakedebug.DebugSwitch;
import com.dangdang.shakedebug.adapter.DebugItemAdapter;
import com.github.pedrovgs.lynx.LynxActivity;
import com.github.pedrovgs.lynx.LynxConfig;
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

import java.io.File;
import java.util.LinkedHashMap;

@NBSInstrumented
public class ShowDebugActivity extends FragmentActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from DebugState.selectedKey; its editor actions go to ShowDebugEditorActionListener.
     */
    private EditText transferEdit;
    private EditText versionEdit;
    /**
     * Shows the six host environments; clicks go to ShowDebugItemClickListener.
     */
    private ListView hostList;
    DebugItemAdapter hostAdapter;
    /**
     * Set to this activity in onCreate before initView and initData, which both rely on it.
     */
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38424, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Turned off for as long as this screen exists; onDestroy turns it back on after
        // super.onDestroy.
        DebugSwitch.getInstance().setEnabled(false);
        setContentView(R.layout.activity_show_debug);
        // Any NullPointerException from the action bar is printed and ignored, so a missing bar
        // does not stop the screen from loading.
        try {
            if (getActionBar() != null) {
                getActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        context = this;
        initView();

        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // On every exit path, onOptionsItemSelectedExit and trackMenuItem both run, so each
        // instrumented enter has a matching exit.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 38428, new Class[]{MenuItem.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean isafter_patch = ((Boolean) result.result).booleanValue();
            NBSActionInstrumentation.onOptionsItemSelectedExit();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return isafter_patch;
        }
        // The action-bar up arrow, enabled in onCreate, closes this screen and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
            NBSActionInstrumentation.onOptionsItemSelectedExit();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean ori=super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return ori;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.btn_show_crash).setOnClickListener(this);
        findViewById(R.id.btn_clear_crash).setOnClickListener(this);

        findViewById(R.id.btn_show_leak).setOnClickListener(this);
        findViewById(R.id.btn_clear_leak).setOnClickListener(this);

        findViewById(R.id.btn_show_ddlog).setOnClickListener(this);
        findViewById(R.id.btn_clear_ddlog).setOnClickListener(this);

        findViewById(R.id.btn_show_datalog).setOnClickListener(this);

        findViewById(R.id.btn_show_logcat).setOnClickListener(this);

        transferEdit = (EditText) findViewById(R.id.edit_transfer);
        findViewById(R.id.btn_ab_collect).setOnClickListener(this);
        findViewById(R.id.btn_flutter).setOnClickListener(this);

        findViewById(R.id.cur_version).setOnClickListener(this);
        findViewById(R.id.btn_product).setOnClickListener(this);
        versionEdit = (EditText) findViewById(R.id.pre_version);
        hostList = (ListView) findViewById(R.id.list_host);

        transferEdit.setOnEditorActionListener(new ShowDebugEditorActionListener(this));
        hostList.setOnItemClickListener(new ShowDebugItemClickListener(this));


        TextView tvBuildTime = (TextView) findViewById(R.id.tv_build_time_about);


        // Boolean.parseBoolean returns true only for "true" in any letter case, and null gives
        // false, so the build info is hidden for any other flag value.
        String sSnapShot = NetworkUtils.isSnapshot;
        if (Boolean.parseBoolean(sSnapShot)) {
            tvBuildTime.setVisibility(View.VISIBLE);
            tvBuildTime.setText(String.format("打包分支：%s\n打包时间：%s\n打包类型：%s",
                    "11.6.5_https", "2021-06-30 16:38:53", "release"));
        } else {
            tvBuildTime.setVisibility(View.GONE);
        }

    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38426, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        transferEdit.setText(DebugState.selectedKey);

        // LinkedHashMap keeps insertion order, so the list positions are fixed from 0 (stage) to 5
        // (MOCK).
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("stage环境", "");
        linkedHashMap.put("test环境", "");
        linkedHashMap.put("开发环境", "");
        linkedHashMap.put("dmt环境", "");
        linkedHashMap.put("线上环境", "");
        linkedHashMap.put("MOCK环境", "");

        hostAdapter = new DebugItemAdapter(this, linkedHashMap);

        // Mock mode always selects the last row, position 5; otherwise the stored domain flag is
        // parsed as the row index, so a flag of "1" selects the test row.
        if (NetworkUtils.isMockEnabled(context)) {
            hostAdapter.setSelectedPosition(5);
        } else {
            hostAdapter.setSelectedPosition(Integer.parseInt(DataHelper.getDomainFlag(context)));
        }
        hostList.setAdapter(hostAdapter);

        // Runs last because it fills versionEdit, which initView bound.
        initVersionData();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38429, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The "type" extras sent here are the same names passed to DebugLogFiles.deleteLog, so
        // each show/clear pair works on one log.
        switch (v.getId()) {
            case R.id.btn_show_crash:
                Intent crashIntent = new Intent(ShowDebugActivity.this, ShowCrashLogActivity.class);
                crashIntent.putExtra("type", "crash");
                startActivity(crashIntent);
                break;
            case R.id.btn_clear_crash:
                DebugLogFiles.deleteLog("crash");
                break;

            case R.id.btn_show_leak:
                Intent leakIntent = new Intent(ShowDebugActivity.this, ShowCrashLogActivity.class);
                leakIntent.putExtra("type", "leak");
                startActivity(leakIntent);
                break;
            case R.id.btn_clear_leak:
                DebugLogFiles.deleteLog("leak");
                break;

            case R.id.btn_show_ddlog:
                showDdlogData();
                break;

            case R.id.btn_show_datalog:
                Intent intent = new Intent(ShowDebugActivity.this, ShowLogListActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_clear_ddlog:
                DebugLogFiles.deleteLog("ddlogData");
                break;

            case R.id.btn_show_logcat:
                LynxConfig config = new LynxConfig();
                // Shows at most 500 logcat traces, filtered by the given tag text.
                config.setMaxNumberOfTracesToShow(500).setFilter("DangDang");
                startActivity(LynxActivity.getIntent(this, config));
                break;
            case R.id.btn_ab_collect:
                // An empty tag is passed, and DebugToolsPanel.show drops any failure to show.
                DebugToolsPanel.newInstance().show(getSupportFragmentManager(), "");
                break;

            case R.id.btn_flutter:
                // Sends one test error entry through AppLogger.
                AppLogger.logError(context, "ErrorTest", "异常上报测试数据");
                break;

            case R.id.cur_version:
                String curVersionName = versionEdit.getText().toString();
                // An empty field does nothing; otherwise the version is saved, announced by
                // broadcast, and the screen closes.
                if (!TextUtils.isEmpty(curVersionName)) {
                    StringUtils.saveVersion(curVersionName);

                    Intent brosdcast = new Intent("dangdang.rn.communication");
                    brosdcast.putExtra("type", 2);
                    brosdcast.putExtra("curVersionName", curVersionName);
                    // setPackage limits delivery of the broadcast to receivers in this app's own
                    // package.
                    brosdcast.setPackage(context.getPackageName());
                    context.sendBroadcast(brosdcast);

                    ToastManager.showToast("切换成功，已生效，重启失效");
                    finish();
                }
                break;

            case R.id.btn_product:
                transferEdit.setText("product://pid=");
                transferEdit.setSelection(14);
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 埋点日志文件过大时先提示清理，否则直接打开查看
     */
    private void showDdlogData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The size check applies only when the file exists; a missing file falls through to
        // opening the viewer, which then shows its empty-log text.
        File file = new File(DebugLogFiles.logDataPath);
        // The limit is 120000 bytes; for example, a 150000-byte file is reported as 146 kb by
        // integer division by 1024.
        if (file.exists() && file.length() > 120000L) {
            new AlertDialog.Builder(this).setTitle("注意")
                    .setMessage("文件大小为" + file.length() / 1024L + "kb，请先清理，然后重新记录埋点后再打开")
                    .setPositiveButton("清理", new LogDataDialogClickListener(this))
                    .setNegativeButton("查看", new CrashLogDialogClickListener(this)).show();
        } else {
            Intent intent = new Intent(ShowDebugActivity.this, ShowCrashLogActivity.class);
            intent.putExtra("type", "ddlogData");
            startActivity(intent);
        }
    }

    private void initVersionData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38427, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String curVersion = StringUtils.getVersionName(this);
        // An empty version name leaves whatever text the layout gave the field.
        if (!TextUtils.isEmpty(curVersion)) {
            versionEdit.setText(curVersion);
        }


    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Restores the switch that onCreate turned off; this is skipped when a patch handles
        // onDestroy.
        DebugSwitch.getInstance().setEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
