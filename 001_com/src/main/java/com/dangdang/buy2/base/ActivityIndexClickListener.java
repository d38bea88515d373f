package com.dangdang.buy2.base;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActivityIndexClickListener implements View.OnClickListener {

    /**
     * Only its context is read, as the source context for page navigation.
     */
    final NormalActivity activity;

    ActivityIndexClickListener(NormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch supports this method it has already done the work, and exit is still called
        // so the enter call is matched.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6944, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 返回首页
        PageNavigator.openPageByUrl(activity.mContext, "index://");
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect;
}
