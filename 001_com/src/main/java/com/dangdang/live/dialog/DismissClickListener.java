/*
 * Click handler that dismisses the reply input dialog when the clicked view is anything other than
 * the input layout, so taps on the input area itself keep the dialog open. A Robust hot patch,
 * when present, handles the click instead.
 */
package com.dangdang.live.dialog;

import android.view.View;

import com.dangdang.live.LiveResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 用于监听除输入窗口以外的点击事件
 */

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final ReplyInputDialog dialog;

    DismissClickListener(ReplyInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Every return path below must reach onClickEventExit so the instrumentation's enter and
        // exit calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30460, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() != LiveResourceIds.LiveIdRes.input_layout) {
            dialog.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
