/*
 * Second step of a tab icon load. It joins the normal icon it was given and the selected icon just
 * loaded into a StateListDrawable, stores it in tabIconDrawables at the parent's index, and
 * refreshes the tab icons. Nothing happens if either icon or the map is null.
 */
package com.dangdang.buy2.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StateDrawableLoader extends SimpleLoadListener {
	public static ChangeQuickRedirect patchRedirect;
	final MainTabSelectedIconLoader parent;
	final Drawable normalIcon;

	StateDrawableLoader(MainTabSelectedIconLoader parent, Drawable normalIcon) {
		this.parent = parent;
		this.normalIcon = normalIcon;
	}

	@Override
	public final void onLoadCompleted(Drawable selectedIcon) {
		if (!PatchProxy.proxy(new Object[]{selectedIcon}, this, patchRedirect, false, 5971, new Class[]{Drawable.class}, Void.TYPE).isSupported && this.normalIcon != null && selectedIcon != null && this.parent.tab.tabIconDrawables != null) {
			StateListDrawable drawable = new StateListDrawable();
			// The two specific state sets show the selected icon; the empty set matches any state,
			// so it has to stay last to serve as the normal-icon fallback.
			drawable.addState(new int[]{16842910, 16842913}, selectedIcon);
			drawable.addState(new int[]{16842910, 16842912}, selectedIcon);
			drawable.addState(new int[0], this.normalIcon);
			this.parent.tab.tabIconDrawables.put(this.parent.index, drawable);
			ActivityMainTab.refreshTabIcons(this.parent.tab);
		}
	}
}
