/*
 * Shows the keys of DDApplication's recentPairs as a tappable list. onCreate copies the keys,
 * reverses them, and hands one reversed list to both LogListAdapter and LogItemClickListener, so a
 * row position indexes the same string in each. The other lifecycle overrides only wrap the
 * superclass calls with NBS instrumentation.
 */
package com.dangdang.shakedebug.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.R;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

/**
 * 打点日志列表界面
 */
@NBSInstrumented
public class ShowLogListActivity extends FragmentActivity {
    public static ChangeQuickRedirect patchRedirect;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // If a patch handles onCreate, no layout or list is set up and only the create-end
        // instrumentation runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 38436, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list_log);
        // Copy the keys of recentPairs once, so the list reflects the map as it is now. An empty map gives
        // an empty list.
        ArrayList<String> logs = new ArrayList<>();
        for (String s : DDApplication.getInstance().recentPairs.keySet()) {
            logs.add(s);
        }
        // 倒序显示，最新的在最前
        ArrayList<String> urllist = new ArrayList<>();
        // Walks from the last index down to 0, so keys [a, b, c] become [c, b, a]; the first row
        // is the last key the map iterates.
        for (int i = logs.size() - 1; i >= 0; i--) {
            urllist.add(logs.get(i));
        }
        LogListAdapter adapter = new LogListAdapter(this, this, urllist);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        // Passing urllist rather than logs keeps the tapped row and the looked-up URL aligned.
        listView.setOnItemClickListener(new LogItemClickListener(this, urllist));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to NBS before normal handling; the superclass result is returned
        // unchanged.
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
        // NBS is told before super.onStart here and before super.onStop in onStop, pairing start
        // and stop under this class name.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Row view holder for LogListAdapter. As an inner class, it needs an outer
     * ShowLogListActivity, as in activity.new LogItemHolder().
     */
    final class LogItemHolder {
        TextView pointText;
    }
}
