/*
 * Click handler for the first entry of a fashion floor: it reads items.get(0) of the floor it was
 * built with and opens that entry's link_url through PageNavigator, passing the entry's
 * main_logger along.
 */
package com.dangdang.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FashionFloorFirstClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final FashionFloorBinder owner;
	final com.dangdang.buy2.model.EntryView.FashionFloorView floorView;
	final Context context;

	FashionFloorFirstClickListener(FashionFloorBinder fashionfloorbinder,
			com.dangdang.buy2.model.EntryView.FashionFloorView fashionfloorview, Context context1) {
		owner = fashionfloorbinder;
		floorView = fashionfloorview;
		context = context1;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
        // Every exit path, including this early return for a patched call, calls onClickEventExit
        // to close the bracket opened by onClickEventEnter.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33472, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return ;
        }
		String str = floorView.items.get(0).link_url;
		// Nothing opens when the link is empty or the literal "-1". The floor needs at least one
		// item for get(0).
		if (!TextUtils.isEmpty(str) && !"-1".equals(str)) {
			PageNavigator.openPageWithParam(context, str, floorView.items.get(0).main_logger);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
