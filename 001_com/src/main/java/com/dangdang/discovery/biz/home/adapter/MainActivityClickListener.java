/*
 * Opens the URL of the tapped activity-floor entry. The position is read from the view's tag and
 * used to fetch the adapter item. The route is started with a child oid built from that position.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MainActivityClickListener implements View.OnClickListener {

	final MainActivityAdapter mainAdapter;

	MainActivityClickListener(MainActivityAdapter mainAdapter) {
		this.mainAdapter = mainAdapter;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A patch handling the click returns early after the instrumentation exit.
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26652, new Class[]{View.class}, Void.TYPE).isSupported){
			NBSActionInstrumentation.onClickEventExit();
			return;
		}


		// The tag must hold a boxed Integer position; any other type makes this cast throw.
		int position = (int) v.getTag();
		// The child oid is one-based, so position 0 gives "floor=activity-1".
		String child_oid = "floor=activity-" + (position + 1);
		// The item at that position is cast to ListEntity, and its url is routed with the child
		// oid attached.
		UrlDispatcher
				.getInstance()
				.route(mainAdapter.context, ((DiscoveryFloorEntity.ListEntity) mainAdapter.getItem(position)).url)
				.startWithChildOid(child_oid);
		NBSActionInstrumentation.onClickEventExit();
	}

	public static ChangeQuickRedirect quickRedirect;
}
