/*
 * Handles a tap on the back-to-top button. It zeroes the fragment's tracked scroll offset, hides
 * both the button and the tabs bar, and jumps the list to its first item.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 滚动到顶部点击监听
 */
@NBSInstrumented
public final class DiscoveryScrollToTopListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final DiscoveryFragment fragment;

	DiscoveryScrollToTopListener(DiscoveryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Each exit path, including the early return, calls onClickEventExit, so every enter call
		// is paired.
		NBSActionInstrumentation.onClickEventEnter(v, this);
     if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,26699,new Class[]{View.class},void.class).isSupported){
         NBSActionInstrumentation.onClickEventExit();
         return;
     }
		fragment.scrollOffset = 0;//将positoin置0
		fragment.backToTopView.setVisibility(View.GONE);
		// The tabs bar is hidden here because the list returns to its top.
		fragment.tabsView.setVisibility(View.GONE);
		fragment.recyclerView.scrollToPosition(0);
		NBSActionInstrumentation.onClickEventExit();
	}
}
