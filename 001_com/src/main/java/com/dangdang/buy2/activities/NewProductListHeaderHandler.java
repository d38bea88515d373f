/*
 * Message handler for the list header. what 0 starts headerInAnimation, what 4 starts
 * headerOutAnimation, and what 16 shows the header views at once while hiding the footer and
 * floatRankLayout. Any other code is ignored.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewProductListHeaderHandler extends Handler {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductListActivity activity;

	NewProductListHeaderHandler(NewProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5328, new Class[]{Message.class}, Void.TYPE).isSupported) {
			return;
		}
		switch (message.what) {
		case 0:
			// headerInShown stops the in animation from being restarted while set;
			// NewProductListHeaderAnimationListener clears it at animation start.
			if (this.activity.headerInShown) {
				return;
			}
			this.activity.headerInShown = true;
			this.activity.goTopView.startAnimation(this.activity.headerInAnimation);
			return;
		case 4:
			// headerOutShown blocks repeated out animations the same way; this method never clears
			// it.
			if (this.activity.headerOutShown) {
				return;
			}
			this.activity.headerOutShown = true;
			this.activity.goTopView.startAnimation(this.activity.headerOutAnimation);
			return;
		case 16:
			this.activity.goTopView.setVisibility(View.VISIBLE);
			this.activity.searchContainer.setVisibility(View.VISIBLE);
			this.activity.setFooterVisible(false);
			this.activity.floatRankLayout.setVisibility(View.GONE);
			return;
		default:
			return;
		}
	}
}
