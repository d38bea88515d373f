/*
 * Hosts MyMessageCenterNewFragment in a container, wires the back and date buttons, and forwards
 * successful activity results to that fragment. When notifications are disabled, onCreate shows a
 * dialog about turning them on. That dialog appears at most once per 30-day window, because the
 * time of the last prompt is stored under "message_time" in CommonPrefs and checked on each
 * create. openSettings opens the system settings screen and catches any launch failure.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.MyMessageCenterNewFragment;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.Date;

@NBSInstrumented
public class MessageCenterActivity extends NormalActivity {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Kept so that onActivityResult can pass results on to the hosted fragment.
     */
    Fragment messageFragment;

    private final String timeKey = "message_time";
    /**
     * The 30L makes the product a long: 30*24*60*60*1000 is 2,592,000,000 ms, which is above the
     * int maximum of 2,147,483,647 and would overflow in int arithmetic.
     */
    private final long expireInterval = 30L * 24 * 60 * 60 * 1000;

    // 跳转系统设置页
    static void openSettings(MessageCenterActivity activity) {
        // Any exception from starting the settings activity is printed and swallowed, so the
        // activity stays open.
        if (PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 3755, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            activity.startActivity(new Intent("android.settings.SETTINGS"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 3748, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setPageId(1888);
        setCurrentId("type=old");
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3749, new Class[0], Void.TYPE).isSupported) {
            findViewById(R.id.etv_back).setOnClickListener(new MessageCenterCloseListener(this));
            findViewById(R.id.iv_date).setOnClickListener(new MessageCenterOpenListener(this));
            // Added with add rather than replace, so each run of this block adds another instance
            // to the container.
            Fragment newMessageCenterFragment = new MyMessageCenterNewFragment();
            messageFragment = newMessageCenterFragment;
            addFragment(R.id.fl_message_layout_container, messageFragment);
            // Starts as true, so if the notification check throws, the prompt is skipped.
            boolean showPopupFlag = true;
            try {
                showPopupFlag = NotificationManagerCompat.from(this).areNotificationsEnabled();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (!showPopupFlag) {
                Date currentDate = new Date();
                // A stored 0 is treated as never prompted; a negative value matches neither branch
                // and gives no prompt.
                Long lastPromptTime = CommonPrefs.getInstance(mContext).getLong(timeKey);
                if (lastPromptTime == 0) {
                    showSettingsPrompt();
                    CommonPrefs.getInstance(mContext).put(timeKey, currentDate.getTime());
                } else if (lastPromptTime > 0 && currentDate.getTime() >= lastPromptTime + expireInterval) {
                    showSettingsPrompt();
                    CommonPrefs.getInstance(mContext).put(timeKey, currentDate.getTime());
                }
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3750, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void addFragment(int containerId, Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(containerId), fragment}, this, patchRedirect, false, 3751, new Class[]{Integer.TYPE, Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // commit schedules the transaction, so the fragment is not attached yet when this method
        // returns.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 3752, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only RESULT_OK (-1) is forwarded; canceled or custom result codes are dropped here.
        if (messageFragment != null && resultCode == -1) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showSettingsPrompt() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3754, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The negative button dismisses and the positive button confirms through their listener
        // classes; the message tells the user where to enable notifications.
        new CommonDialog.CommonDialogBuilder(mContext)
                .setNegativeButton("暂不开启", new MessageCenterDismissListener(this))
                .setPositiveButton("立即去开启", new MessageCenterConfirmListener(this))
                .setButtonColor(getResources().getColor(R.color.pwd_weak))
                .setTitle("开启推送")
                .setMessage("最新商品折扣，物流，礼券提醒，请到\u201C设置-通知\u201D中找到\u201C示例商城\u201D并开启")
                .show();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Instrumentation hooks wrap each super call here and in the lifecycle methods below.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
