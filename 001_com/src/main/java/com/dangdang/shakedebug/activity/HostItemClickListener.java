/*
 * Handles a pick in the host list of ShowDebugActivity. Position 5 turns logging on and marks that
 * row. Every other position turns logging off. When the row differs from the adapter's current
 * selection, it also stores the position as the domain flag, broadcasts it within the app's own
 * package and marks the row. Both branches finish the activity, and the patched path and the
 * fall-through each close the instrumentation record.
 */
package com.dangdang.shakedebug.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.shakedebug.adapter.DebugOptionAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HostItemClickListener implements AdapterView.OnItemClickListener {
    final ShowDebugActivity activity;

    HostItemClickListener(ShowDebugActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view,position,this);
        if (PatchProxy.proxy(new Object[]{parent, view, position, new Long(id)}, this, patchRedirect, false, 33135, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        } else if (position == 5) {
            AppConfig.setLoggingEnabled(this.activity.context,true);
            this.activity.hostAdapter.setSelectedIndex(position);
            ToastManager.getInstance(this.activity.context).showText("切换成功");
            this.activity.finish();
            NBSActionInstrumentation.onItemClickExit();
            return;
        } else {
            AppConfig.setLoggingEnabled(this.activity.context,false);
            // Picking the row that is already selected skips the write, the broadcast and the
            // restart steps, and just closes the screen.
            if (DebugOptionAdapter.getSelectedIndex() != position) {
                AppPreferences.setDomainFlag(this.activity.context,String.valueOf(position));
                //发送广播
                Intent intent = new Intent("dangdang.rn.communication");
                // The broadcast carries type 1 and the row index as flag; picking row 2 sends flag
                // 2 after "2" has been stored as the domain flag.
                intent.putExtra("type", 1);
                intent.putExtra("flag", position);
                // Setting the package limits delivery to receivers inside this app.
                intent.setPackage(activity.getPackageName());
                activity.context.sendBroadcast(intent);
                this.activity.hostAdapter.setSelectedIndex(position);
                ToastManager.getInstance(this.activity.context).showText("切换成功，请重启");
                System.exit(0);
                Intent intent1 = this.activity.getPackageManager().getLaunchIntentForPackage(this.activity.getPackageName());
                intent1.addFlags(335544320);
                this.activity.getApplication().startActivity(intent1);
            }
            this.activity.finish();
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    public static ChangeQuickRedirect patchRedirect;
}
