/*
 * Handles a back-to-top tap on the top-search page. It jumps the content list to its first item,
 * zeroes the fragment's tracked scroll offset, hides the back-to-top button and shows the sub-tab
 * list again.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TopSearchScrollTopListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final TopSearchBaseFragment fragment;

	TopSearchScrollTopListener(TopSearchBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
      // On a PatchProxy early return, onClickEventExit is still called to close the
      // instrumentation enter.
      if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,26733,new Class[]{View.class},void.class).isSupported){
          NBSActionInstrumentation.onClickEventExit();
          return;
      }
		fragment.contentRecyclerView.scrollToPosition(0);
		fragment.scrollOffset = 0;
		fragment.backToTopButton.setVisibility(View.GONE);
		// Unlike the discovery page, which hides its tabs on this tap, this one makes the sub-tab
		// strip visible.
		fragment.subTabRecyclerView.setVisibility(View.VISIBLE);
		NBSActionInstrumentation.onClickEventExit();
	}
}
