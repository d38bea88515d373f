/*
 * Click handler that retries loading for a MyQABaseFragment by calling its tryLoadData.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 重新加载数据
 */
@NBSInstrumented
public final class MyQAClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MyQABaseFragment fragment;

    MyQAClickListener(MyQABaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch redirect handles the click, the exit instrumentation still runs, so every
        // onClickEventEnter gets a matching onClickEventExit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18101, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.fragment.tryLoadData();
        NBSActionInstrumentation.onClickEventExit();
    }
}
