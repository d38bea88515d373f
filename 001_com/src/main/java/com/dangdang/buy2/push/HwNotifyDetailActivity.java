/*
 * Receives a notification link as the intent's data URI. It turns the goto_page, pid and type
 * query parameters into a PushMessage, posts it as a sticky EventBus event, and can launch the
 * app's startup activity. onCreate then finishes, so the activity never stays on screen. The other
 * lifecycle methods only wrap the superclass calls with instrumentation hooks.
 */
package com.dangdang.buy2.push;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.im.ui.receive.LaunchSettings;
import com.dangdang.model.PushMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

/**
 * 解析通知链接中的跳转参数并投递推送消息
 */
@NBSInstrumented
public class HwNotifyDetailActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // A hot patch replaces the whole body, finish() included, but the instrumentation end hook
        // still runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18371, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setSetScreen(true);
        super.onCreate(savedInstanceState);
        // Any Throwable from parsing, posting or launching is swallowed, so the activity still
        // reaches finish().
        try {
            Uri uri = getIntent().getData();
            // A launch with no data URI goes straight to finish().
            if (uri != null) {
                String goto_page = uri.getQueryParameter("goto_page");
                String pid = uri.getQueryParameter("pid");
                String type = uri.getQueryParameter("type");
                // Only goto_page is required. pid and type may be null, since getQueryParameter
                // returns null for a missing key, and they are copied as they are.
                if (!TextUtils.isEmpty(goto_page)) {
                    PushMessage msg = new PushMessage(3);
                    msg.gotoPage = goto_page;
                    msg.pid = pid;
                    msg.type = type;
                    // The title is derived from type and pid, so it is built only after both
                    // fields are set.
                    msg.title = msg.buildTitle(type, pid);
                    // Sticky, so the most recent message of this type stays available to
                    // subscribers that register after this post.
                    EventBus.getDefault().postSticky(msg);
                    // When the flag is off, the message is still posted but no screen is opened.
                    if (LaunchSettings.startActivityEnabled) {
                        Intent intent = new Intent();
                        // Explicit component by package and class name, with the MAIN action and
                        // LAUNCHER category set, as a launcher tap would have them.
                        ComponentName cn = new ComponentName("com.dangdang.buy2", "com.dangdang.buy2.StartupActivity");
                        intent.setComponent(cn);
                        intent.setAction("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.LAUNCHER");
                        // setFlags replaces any earlier flags, leaving only NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        } catch (Throwable e) {
        }
        // Reached on every unpatched path, whether or not a message was posted.
        finish();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * From here on, each override only reports the lifecycle or key event to the instrumentation
     * and calls the superclass. onStop has no matching end hook.
     */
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
