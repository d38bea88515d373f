/*
 * Title bar listener that finishes DDLiveSecretInfoActivity when the left title bar position is
 * clicked. Clicks at any other position are ignored.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.loginplug.view.TitleBarListener;
import com.dangdang.loginplug.view.TitleBarPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewCloseListener implements TitleBarListener {
    public static ChangeQuickRedirect robustRedirect;
    final DDLiveSecretInfoActivity activity;

    ViewCloseListener(DDLiveSecretInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionClick(TitleBarPosition enumPosition) {
        if (PatchProxy.proxy(new Object[]{enumPosition}, this, robustRedirect, false, 31110, new Class[]{TitleBarPosition.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Enum constants are compared by identity, and a null position simply fails this test.
            if (enumPosition == TitleBarPosition.Left) {
                activity.finish();
            }
        }
    }
}
