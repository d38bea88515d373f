/*
 * On a tap, reads the message entity stored as the clicked view's tag and forwards it to the
 * fragment's message listener as a single danmu message, wrapped in click instrumentation.
 */
package com.dangdang.live.fragment;

import android.view.View;

import com.dangdang.live.model.TCIMMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 单击弹幕监听
 */
@NBSInstrumented
public final class DanmuClickListener implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseFragment fragment;

    DanmuClickListener(BaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // Enter and exit calls must pair, so every return path below calls onClickEventExit first.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A registered hot patch replaces the body when it reports itself as supported.
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 30466, new Class[] { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tag must be a TCIMMsgEntity or null, since any other type throws ClassCastException.
        // With no listener, the tap does nothing.
        if (fragment.messageListener != null)
        {
            fragment.messageListener.addDanmuMessage((TCIMMsgEntity)v.getTag());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
