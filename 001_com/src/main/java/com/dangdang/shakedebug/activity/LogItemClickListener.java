/*
 * Opens ShowCrashLogActivity for a tapped row of the log list. items is the same reversed list
 * that ShowLogListActivity gives to LogListAdapter, so items.get(pos) is the URL shown in that
 * row. position is mapped back into recentPairs order, and instrumentation brackets each path.
 */
package com.dangdang.shakedebug.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class LogItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShowLogListActivity activity;
    final ArrayList items;

    LogItemClickListener(final ShowLogListActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, pos, this);
        // On a supported patch no Intent is built, but the exit and tracking calls still run.
        if (PatchProxy.proxy(new Object[]{adapterView, view, Integer.valueOf(pos), Long.valueOf(id)}, this, patchRedirect, false, 38438, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, pos);
            return;
        }
        Intent intent = new Intent(activity, ShowCrashLogActivity.class);
        intent.putExtra("type", "data");
        // The cast relies on items holding only strings, which ShowLogListActivity builds from the
        // keys of recentPairs.
        intent.putExtra("url", (String) items.get(pos));
        // 列表是倒序显示的，换算回原始位置
        intent.putExtra("position", DDApplication.getInstance().recentPairs.size() - pos - 1);
        activity.startActivity(intent);
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, pos);
    }
}
