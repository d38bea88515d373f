/*
 * Click handler for a fashion floor header that opens the link of the first item of
 * owner.headerFloor via PageNavigator, together with that item's main_logger.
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
public final class FashionFloorHeaderClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final FashionFloorBinder owner;
	final Context context;

	FashionFloorHeaderClickListener(FashionFloorBinder fashionfloorbinder, Context context1) {
		owner = fashionfloorbinder;
		context = context1;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33475, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return ;
        }
		// headerFloor is read from the binder at click time, not captured at construction, so the
		// click follows whatever floor the binder holds then.
		String str = owner.headerFloor.items.get(0).link_url;
		// Empty links and "-1" are skipped.
		if (!TextUtils.isEmpty(str) && !"-1".equals(str)) {
			PageNavigator.openPageWithParam(context, str,
					owner.headerFloor.items.get(0).main_logger);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
