/*
 * Click handler bound to the second entry of a fashion floor. On click it opens
 * items.get(1).link_url with PageNavigator and that item's main_logger, inside the NBS click
 * instrumentation bracket.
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
public final class FashionFloorSecondClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final FashionFloorBinder owner;
	final com.dangdang.buy2.model.EntryView.FashionFloorView floorView;
	final Context context;

	FashionFloorSecondClickListener(FashionFloorBinder fashionfloorbinder,
			com.dangdang.buy2.model.EntryView.FashionFloorView fashionfloorview, Context context1) {
		owner = fashionfloorbinder;
		floorView = fashionfloorview;
		context = context1;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that handles the click still leaves through onClickEventExit, so the enter and
        // exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33473, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return ;
        }
		// Index 1 is fixed, so the floor needs at least two items. A blank link or "-1" opens
		// nothing.
		String str = floorView.items.get(1).link_url;
		if (!TextUtils.isEmpty(str) && !"-1".equals(str)) {
			PageNavigator.openPageWithParam(context, str, floorView.items.get(1).main_logger);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
