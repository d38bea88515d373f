/*
 * Resets the home list to its first item and brings the fragment's stored scroll offset and bottom
 * bar in line with that position.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 *
 * 描述： 点击滑动到顶部
 *
 */
@NBSInstrumented
public final class ScrollToTopClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ViewerMainFragment fragment;

    ScrollToTopClickListener(ViewerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 31055, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // scrollToPosition jumps without animation. scrollOffset is set to 0 by hand so the
        // fragment's stored offset matches the new position, and the bottom bar is hidden in the
        // same step.
        fragment.recyclerView.scrollToPosition(0);
        fragment.scrollOffset = 0;
        fragment.bottomBar.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
