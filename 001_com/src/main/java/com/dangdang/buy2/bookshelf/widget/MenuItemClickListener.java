/*
 * Opens one menu entry's URL when its text is tapped, logs the tap and closes the popup.
 * MenuPopupWindow attaches it only to entries whose URL is non-empty, and routing and logging use
 * the popup's context.
 */
package com.dangdang.buy2.bookshelf.widget;

import android.view.View;

import com.dangdang.buy2.bookshelf.model.BookShelfMenuModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MenuItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MenuPopupWindow popup;
	final BookShelfMenuModel menuModel;

	MenuItemClickListener(MenuPopupWindow popup, BookShelfMenuModel model) {
		this.popup = popup;
		this.menuModel = model;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7104, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if(menuModel.menuUrl.startsWith("bookshelfsort://")){
			UrlDispatcher.getInstance().route(popup.context, menuModel.menuUrl).setRequestCode(101).navigate();
		}else {
			UrlDispatcher.getInstance().route(popup.context, menuModel.menuUrl).navigate();
		}
		// The logged event carries the URL and the menu name; the popup closes only after
		// navigation has been started.
		DebugLog.logEventDetailed(popup.context, 1950, 7253, "jumpUrl=" + menuModel.menuUrl, "", 0, "name=" + menuModel.menuName);
		popup.dismiss();
		NBSActionInstrumentation.onClickEventExit();
	}
}
