/*
 * Logs a colour-size event when the wrapped check box is clicked and ends up checked. The fragment
 * supplies the context and the tracking id.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 勾选框点击时记录颜色尺码事件
 */
@NBSInstrumented
public final class ColorSizeCheckBoxClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This check box is read after the click. CompoundButton toggles before it calls onClick, so
     * isChecked gives the new state.
     */
    final CheckBox checkBox;
    final ColorSizeFragment fragment;

    ColorSizeCheckBoxClickListener(ColorSizeFragment colorsizefragment, CheckBox checkBox1) {
        fragment = colorsizefragment;
        checkBox = checkBox1;
    }

    @Override
    public final void onClick(View view) {

        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A Robust patch that reports isSupported has already handled the click. The early return
        // still calls onClickEventExit, so every onClickEventEnter is matched.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10562, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Unchecking logs nothing, and a trackId of 0 suppresses the event.
        if (checkBox.isChecked() && fragment.trackId != 0) {
            DebugLog.logEventDetailed(fragment.context, fragment.trackId, 8714, "", "", 0, "type=colorsize");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
