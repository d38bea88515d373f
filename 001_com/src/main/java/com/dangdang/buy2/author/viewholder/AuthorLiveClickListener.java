/*
 * Handles a tap on an author live item. After the hotfix and fast-click checks, it reads the "id"
 * entry from the params map and asks the AuthorLiveVH holder to show that channel with the given
 * AuthorLiveInfo. Every return path closes the click-tracking span opened at the start.
 */
package com.dangdang.buy2.author.viewholder;

import android.view.View;

import com.dangdang.buy2.author.model.AuthorLiveInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

/**
 * 直播点击侦听器
 * 
 */
@NBSInstrumented
public final class AuthorLiveClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final AuthorLiveVH holder;

	/**
	 * Map supplied by the view holder. A null map makes the click a no-op, and a map without an
	 * "id" key also does nothing.
	 */
	final HashMap params;
	final AuthorLiveInfo callback;

	AuthorLiveClickListener(AuthorLiveVH holder, HashMap params,
			AuthorLiveInfo callback) {
		this.holder = holder;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6846, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
		if (holder.isFastClick()) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if (null == params) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if (params.containsKey("id")) {
			holder.showChannel((String) params.get("id"), callback);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
