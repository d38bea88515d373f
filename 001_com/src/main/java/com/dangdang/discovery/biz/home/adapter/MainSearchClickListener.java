package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MainSearchClickListener implements View.OnClickListener {

	final MainSearchAdapter searchAdapter;

	MainSearchClickListener(MainSearchAdapter searchAdapter) {
		this.searchAdapter = searchAdapter;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A patch handling the click returns early after the instrumentation exit.
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26677, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			return;
		}

		// The tag is turned into a string and parsed, so it must read as an integer; otherwise
		// parseInt throws.
		int position = Integer.parseInt(v.getTag().toString());
		String url = "search://key=" + ((DiscoveryFloorEntity.ListEntity) searchAdapter.getItem(position)).word;
		// The oid is one-based: position 2 gives "floor=search-3".
		String child_oid = "floor=search-" + (position + 1);
		// The event is logged before routing, with the url and child oid.
		DebugLog.logEventDetailed(searchAdapter.context, 1770, 4002, url, "", 0, child_oid);
		// The child oid goes only to the log; the route itself is started without it.
		UrlDispatcher.getInstance().route(searchAdapter.context, url).start();
		NBSActionInstrumentation.onClickEventExit();
	}

	public static ChangeQuickRedirect quickRedirect;
}
