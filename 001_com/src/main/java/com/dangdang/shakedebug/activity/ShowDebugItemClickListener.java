/*
 * Reacts to a tap in the host list of ShowDebugActivity. Row 5 turns the NetworkUtils flag on,
 * marks the row and closes the screen without a restart. Any other row turns the flag off. If that
 * row differs from the adapter's current selection, it is saved as the domain flag, broadcast
 * within the app, and the process exits.
 */
package com.dangdang.shakedebug.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.shakedebug.adapter.DebugItemAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShowDebugItemClickListener implements AdapterView.OnItemClickListener {

    public static  ChangeQuickRedirect patchRedirect;
    final ShowDebugActivity activity;

    ShowDebugItemClickListener(final ShowDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, pos, this);
        // When a patch handles the tap, none of the flag, broadcast or exit steps run.
        if (PatchProxy.proxy(new Object[]{adapterView, view, Integer.valueOf(pos), Long.valueOf(id)}, this, patchRedirect, false, 38433, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, pos);
            return;
        }
        if (pos == 5) {
            // 第5项只切换标记，不需要重启
            NetworkUtils.setFlag(activity.context, true);
            activity.hostAdapter.setSelectedPosition(pos);
            ToastManager.getInstance(activity.context).show("切换成功");
            activity.finish();
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, pos);
            return;
        }
        NetworkUtils.setFlag(activity.context, false);
        // Comparing with the adapter's static selection means a repeat tap on the current row only
        // closes the screen, with no save, broadcast or exit.
        if (DebugItemAdapter.getSelectedPosition() != pos) {
            // The row index is stored as a string, so row 2 becomes "2".
            DataHelper.saveDomainFlag(activity.context, String.valueOf(pos));
            // Carries type 1 and the row index as flag. setPackage limits delivery to receivers in
            // this app's own package.
            Intent intent = new Intent("dangdang.rn.communication");
            intent.putExtra("type", 1);
            intent.putExtra("flag", pos);
            intent.setPackage(activity.getPackageName());
            activity.context.sendBroadcast(intent);
            activity.hostAdapter.setSelectedPosition(pos);
            ToastManager.getInstance(activity.context).show("切换成功，请重启");
            // System.exit(0) ends the process at this point, so the new host takes effect on the
            // next start, as the toast asks.
            System.exit(0);
            Intent i = activity.getPackageManager()
                    .getLaunchIntentForPackage(activity.getPackageName());
            if (i != null) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.getApplication().startActivity(i);
            }
        }
        activity.finish();
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, pos);
    }
}
