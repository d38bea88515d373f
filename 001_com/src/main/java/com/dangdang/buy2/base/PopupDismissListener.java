/*
 * Menu-key listener that closes the activity's popup menu and drops the reference to it.
 */
package com.dangdang.buy2.base;

import com.dangdang.buy2.widget.PopupMenu;

final class PopupDismissListener implements PopupMenu.OnMenuKeyListener {
	final NormalActivity activity;

	PopupDismissListener(NormalActivity normalacitivty) {
		activity = normalacitivty;
	}

	@Override
	public final void onMenuKey() {
		if (activity.popMenu != null) {
			if (activity.popMenu.isShowing()) {
				activity.popMenu.dismiss();
			}
			// Cleared even when it was not showing, so a later menu key press finds no menu and
			// does nothing.
			activity.popMenu = null;
		}
	}
}
