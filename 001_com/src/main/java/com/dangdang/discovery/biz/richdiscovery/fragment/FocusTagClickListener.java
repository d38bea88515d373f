/*
 * Forwards a tap on a focus tag view to RichInterestFragment.onFocusTagClick, passing the
 * adapter's fragment and the value stored as the view's tag. That tag must already hold an Integer
 * when the click arrives, because it is cast without a check.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;

import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FocusTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RichInterestFragment.FocusAdapter adapter;
    final EasyTextView tagView;

    FocusTagClickListener(RichInterestFragment.FocusAdapter adapter, EasyTextView tagView) {
        this.adapter = adapter;
        this.tagView = tagView;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, the redirected body has already run, so
        // this returns early but still calls onClickEventExit to close the bracket opened above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27681, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        RichInterestFragment.onFocusTagClick(adapter.fragment, (Integer) tagView.getTag());
        NBSActionInstrumentation.onClickEventExit();
    }
}
