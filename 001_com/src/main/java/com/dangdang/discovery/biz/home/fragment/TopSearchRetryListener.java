/*
 * Handles a tap on the top-search page's retry control. It hides the fragment's loading view, then
 * asks the fragment to load again through loadDataIfVisible.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TopSearchRetryListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final TopSearchBaseFragment fragment;

	TopSearchRetryListener(TopSearchBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
      // The early return still calls onClickEventExit, so the enter call above stays matched.
      if(PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,26734,new Class[]{View.class},void.class).isSupported){
          NBSActionInstrumentation.onClickEventExit();
          return;
      }
		// The loading view is hidden before the reload call, not after it.
		fragment.loadingView.setVisibility(View.GONE);
		fragment.loadDataIfVisible();
		NBSActionInstrumentation.onClickEventExit();
	}
}
