/*
 * Makes the activity's title bar visible and sets titleStyle from the given title: a non-empty
 * title gives 1 and is displayed, while an empty one gives 0 and leaves the shown title text as it
 * was.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleBarUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final BaseWebActivity.InJavaScriptLocalObj bridge;
    final String title;

    TitleBarUpdateRunnable(BaseWebActivity.InJavaScriptLocalObj inJavaScriptLocalObj, String title) {
        this.bridge = inJavaScriptLocalObj;
        this.title = title;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3443, new Class[0], Void.TYPE).isSupported) {
            this.bridge.activity.setTitleBarVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(this.title)) {
                this.bridge.activity.titleStyle = "0";
            } else {
                this.bridge.activity.titleStyle = "1";
            }
            // titleStyle is read back just after being set, so this branch runs exactly when the
            // title is non-empty.
            if ("1".equals(this.bridge.activity.titleStyle)) {
                this.bridge.activity.setTitleInfo(this.title);
            }
        }
    }
}
