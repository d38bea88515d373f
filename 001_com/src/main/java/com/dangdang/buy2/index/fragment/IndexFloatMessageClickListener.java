/*
 * Click handler for the recommendation float: it hides the float if it is showing, jumps the list
 * to its last item, sets pendingScrollToTop on the fragment and logs a click event, all between
 * NBSActionInstrumentation enter and exit calls. It reaches the fragment through the
 * IndexFloatMessageCallback that created it.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击推荐消息时滚动到列表底部
 */
@NBSInstrumented
public final class IndexFloatMessageClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every fragment access goes through parent.fragment.
     */
    final IndexFloatMessageCallback parent;

    IndexFloatMessageClickListener(IndexFloatMessageCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] {
			v
		}, this, changeQuickRedirect, false, 13498,
				new java.lang.Class[] {
					View.class
				}, java.lang.Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
        // 隐藏悬浮有礼
        if (parent.fragment.floatView.getVisibility() == View.VISIBLE) {
            // Checking visibility first means a click on a float that is already hidden does not
            // call hideFloatView again.
            parent.fragment.hideFloatView();
        }
        // 滚动到列表底部
        parent.fragment.recyclerView
                .scrollToPosition(parent.fragment.listAdapter.getItemCount() - 1);
        parent.fragment.pendingScrollToTop = true;
        DebugLog.logEventDetailed(parent.fragment.getActivity(),
                2002, 6970, "", "", 0, "floor=推荐消息提示窗");
        NBSActionInstrumentation.onClickEventExit();
    }
}
