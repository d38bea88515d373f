/*
 * On a menu key press, dismisses the tab's popup if it is showing and then notifies the tab.
 */
package com.dangdang.buy2.activity;

import com.dangdang.buy2.widget.PopupMenu;

/**
 * 关闭PopupWindow的回调
 */
final class PopupDismissListener implements PopupMenu.OnMenuKeyListener {
	final ActivityMainTab tab;

	PopupDismissListener(ActivityMainTab tab) {
		this.tab = tab;
	}

	@Override
	public final void onMenuKey() {

		if (tab.popupWindow != null) {
			if (tab.popupWindow.isShowing())
				tab.popupWindow.dismiss();

			// Runs whenever the popup exists, even if it was already hidden.
			tab.onPopupDismissed();
		}
	}
}
