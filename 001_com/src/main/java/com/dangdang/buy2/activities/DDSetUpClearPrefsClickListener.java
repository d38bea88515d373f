/*
 * Confirm button in a settings popup. It blanks one string stored in the "matches" preferences,
 * shows a success toast and closes the popup. Instrumentation enter and exit calls bracket both
 * the patched return and the normal path.
 */
package com.dangdang.buy2.activities;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupWindow;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DDSetUpClearPrefsClickListener implements View.OnClickListener {
    final DDSetUpActivity activity;

    final PopupWindow popupWindow;

    DDSetUpClearPrefsClickListener(final DDSetUpActivity activity, final PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3048, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Without this exit on the early return, the enter above would stay unmatched.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("matches", 0).edit();
        // The entry is overwritten with an empty string, not removed, so later getString calls get
        // "" instead of their default value.
        editor.putString("key", "");
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // the toast does not wait on file I/O.
        editor.apply();
        ToastManager.getInstance(this.activity.mContext).showWithDuration(this.activity.getString(R.string.clear_success), 1);
        this.popupWindow.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
