/*
 * Opens the recommend browse screen when tapped. It passes the adapter's index as a bundle extra.
 * No item or tag is read from the tapped view.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MainRecommendClickListener implements View.OnClickListener {

	final MainRecommendAdapter recommendAdapter;

	MainRecommendClickListener(MainRecommendAdapter recommendAdapter) {
		this.recommendAdapter = recommendAdapter;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A patch handling the click returns early after the instrumentation exit.
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26672, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// The bundle carries the adapter's current index under FORU_INDEX for the target screen to
		// read.
		Bundle args = new Bundle();
		args.putInt("FORU_INDEX", recommendAdapter.index);
		UrlDispatcher.getInstance().route(recommendAdapter.context, "recommendbrowse://").withExtras(args).start();
		NBSActionInstrumentation.onClickEventExit();
	}

	public static ChangeQuickRedirect quickRedirect;
}
