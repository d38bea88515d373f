/*
 * Reads its choice of log from the intent extras and fills a text view once in onCreate. Without
 * extras the type stays "crash". With extras the type is taken from the "type" extra, and for
 * "data" the url and position extras are read too. The data branch walks the application's
 * recentPairs map to the requested position and shows that entry's value through JsonFormatter.
 * Every other type reads a stored log through DebugLogFiles. The remaining overrides only report
 * lifecycle and key events to NBS around the base calls.
 */
package com.dangdang.shakedebug.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLogFiles;
import com.dangdang.helper.DDApplication;
import com.dangdang.shakedebug.JsonFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.Iterator;
import java.util.Map;

/**
 * Shows one text log. Type "data" shows a captured data log chosen by position, with its url
 * above. Any other type is passed to DebugLogFiles.readLog and the result is shown.
 */
@NBSInstrumented
public class ShowCrashLogActivity extends FragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When a patch handles onCreate, the NBS create trace is still closed before returning.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38423, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_crash_log);
        TextView tvCrash = (TextView) findViewById(R.id.tv_crash);
        TextView url = (TextView) findViewById(R.id.url);

        // The defaults apply only when the intent carries no extras; when extras exist, type
        // becomes whatever "type" holds, which is null if that key is absent.
        String type = "crash";
        String urlStr = "";
        if(getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");
            if("data".equals(type)) {
                urlStr = getIntent().getExtras().getString("url");
            }
        }

        // Only the data type shows the url row; the other branch hides it with GONE so it takes no
        // space.
        if("data".equals(type)) {
            url.setVisibility(View.VISIBLE);
            //直接获取焦点
            url.setFocusable(true);
            // The url view asks for focus both normally and in touch mode, so it, not the log
            // text, holds focus when the screen opens.
            url.requestFocus();
            url.setFocusableInTouchMode(true);
            url.requestFocusFromTouch();
            url.setText(urlStr);


            // A missing "position" reads as 0, which selects the first entry.
            int position = getIntent().getExtras().getInt("position");
            int i = 0;
            Map<String, String> dataLogs = DDApplication.getInstance().recentPairs;
            // Entries are counted in the map's own iteration order; for example, position 2 shows
            // the value of the third entry reached.
            Iterator<Map.Entry<String, String>> entries = dataLogs.entrySet().iterator();
            JsonFormatter format = new JsonFormatter();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                // When position is negative or not less than the map size, the loop ends without a
                // match and tvCrash keeps its layout text.
                if(i == position) {
                    tvCrash.setText(format.format(entry.getValue()));
                    break;
                }
                i++;
            }
        } else {
            url.setVisibility(View.GONE);
            // The type string is passed as given, for example "crash", "leak" or "ddlogData" from
            // ShowDebugActivity.
            String log = DebugLogFiles.readLog(type);
            if (!TextUtils.isEmpty(log)) {
                tvCrash.setText(log);
            } else {
                // The same fallback text is shown for any type whose log is null or empty, not
                // only crash logs.
                tvCrash.setText("暂无崩溃日志");
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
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
