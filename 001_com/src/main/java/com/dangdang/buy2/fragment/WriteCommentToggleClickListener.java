/*
 * Flips the selected state of the text view given at construction and logs each click. That text
 * view may differ from the clicked view. Network and analytics instrumentation brackets the
 * handler, and each return path closes it.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.widget.TextView;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 功能描述:点击切换文字控件的选中状态
 */
@NBSInstrumented
public final class WriteCommentToggleClickListener implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The view whose selected state is toggled, which is not necessarily the clicked view v.
     */
    final TextView textView;
    final WriteCommentFragment fragment;

    WriteCommentToggleClickListener(WriteCommentFragment fragment, TextView textView)
    {
        this.fragment = fragment;
        this.textView = textView;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch that handles this method replaces the body, and the instrumentation still
        // closes before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13314, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppLogger.logEvent(fragment.getContext(), 1053, 6865, "", "", 0, "");//统计点击
        // The state flips on every click, so two clicks restore the original state.
        textView.setSelected(!textView.isSelected());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
