package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreSearchClickListener2 implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final EditText searchInput;
	final ModelStoreMain storeInfo;
	final StoreActivity activity;

	StoreSearchClickListener2(StoreActivity activity,
			EditText searchInput, ModelStoreMain storeInfo) {
		this.activity = activity;
		this.searchInput = searchInput;
		this.storeInfo = storeInfo;
	}

	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[] { view }, this,
				changeQuickRedirect, false, 5605, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Trimming first means input of only spaces counts as empty and shakes the layout instead
		// of searching.
		String keyword = this.searchInput.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			this.activity.searchLayout.startAnimation(this.activity.shakeAnim);
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		Bundle bundle = new Bundle();
		// The shop id is always sent, so the search stays scoped to this store.
		bundle.putString("shop_id", this.storeInfo.storeId);
		// the "view all products" title searches the shop without a keyword
		if (!keyword.equals("查看全部商品")) {
			bundle.putString("keyword", keyword);
		}
		// The title is always the typed text, even in the view-all case where the keyword extra is
		// left out.
		bundle.putString("search_title", keyword);
		UrlDispatcher.getInstance()
				.route(this.activity.mContext,
						"shop_search://").startWithExtras(bundle);
		// These UI resets run only after a search starts; an empty keyword returns above and
		// leaves the layout and input as they were.
		this.activity.searchLayout.setVisibility(View.GONE);
		this.activity.headerDown.setVisibility(View.VISIBLE);
		this.searchInput.getText().clear();
		NBSActionInstrumentation.onClickEventExit();
	}
}
