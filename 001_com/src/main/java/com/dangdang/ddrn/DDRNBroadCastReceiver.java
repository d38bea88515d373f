/*
 * Handles broadcasts with action dangdang.rn.communication by the integer extra type: 1 stores a
 * domain flag in the default shared preferences and clears the cached version name, 2 replaces the
 * version name through CommonUtils.
 */
package com.dangdang.ddrn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DDRNBroadCastReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 25672, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("dangdang.rn.communication".equals(intent.getAction())) {
            // A missing type extra reads as -1 and, like any value other than 1 or 2, is ignored.
            switch (intent.getIntExtra("type", -1)) {
                case 1:
                    int domainFlag = intent.getIntExtra("flag", -1);
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    // A missing flag reads as -1 and leaves preferences and version name
                    // untouched; otherwise commit writes synchronously before the version name is
                    // reset to empty.
                    if (domainFlag != -1) {
                        editor.putString("domain_flag", String.valueOf(domainFlag));
                        editor.commit();
                        CommonUtils.setVersionName("");
                    }
                    break;
                case 2:
                    // A null or empty curVersionName leaves the current version name in place.
                    if (intent.getStringExtra("curVersionName") != null
                            && !intent.getStringExtra("curVersionName").equals("")) {
                        CommonUtils.setVersionName(intent.getStringExtra("curVersionName"));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
