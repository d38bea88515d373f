/*
 * Click handler for the third entry of a fashion floor. It takes items.get(2) from the floor
 * captured at construction and, unless its link_url is empty or "-1", opens it through
 * PageNavigator with the item's main_logger.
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
public final class FashionFloorThirdClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final FashionFloorBinder owner;
	final com.dangdang.buy2.model.EntryView.FashionFloorView floorView;
	final Context context;

	FashionFloorThirdClickListener(FashionFloorBinder fashionfloorbinder,
			com.dangdang.buy2.model.EntryView.FashionFloorView fashionfloorview, Context context1) {
		owner = fashionfloorbinder;
		floorView = fashionfloorview;
		context = context1;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
        // Returning early for a patched call still closes the instrumentation bracket opened on
        // entry.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33474, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return ;
        }
		// Index 2 is fixed, so the floor must hold at least three items.
		String str = floorView.items.get(2).link_url;
		if (!TextUtils.isEmpty(str) && !"-1".equals(str)) {
			PageNavigator.openPageWithParam(context, str, floorView.items.get(2).main_logger);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
