package com.dangdang.buy2.base;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 错误页面返回首页按钮事件
 * <p/>
 *
 */
@NBSInstrumented
public final class FragmentIndexClickListener implements View.OnClickListener {

    /**
     * Only its context field is read.
     */
    final ErrorFragment fragment;

    FragmentIndexClickListener(ErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supporting patch has already handled the click, so only the exit call runs to balance
        // the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6891, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 返回首页
        PageNavigator.openPageByUrl(fragment.context, "index://");
        NBSActionInstrumentation.onClickEventExit();
    }
    public static ChangeQuickRedirect patchRedirect;
}
