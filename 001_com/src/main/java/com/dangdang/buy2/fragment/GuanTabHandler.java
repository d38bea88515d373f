/*
 * Moves the fragment's tab strip to the tab recorded in parentInfo.position when message code 1
 * arrives; every other code is ignored.
 */
package com.dangdang.buy2.fragment;

import android.os.Handler;
import android.os.Message;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanTabHandler extends Handler
{
	public static ChangeQuickRedirect patchRedirect;
	final GuanFragment fragment;

	GuanTabHandler(GuanFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * 滚动Tab到相应位置
	 */
	@Override
	public final void handleMessage(Message msg)
	{
		// A supported Robust patch for this method replaces the whole body.
		if (PatchProxy.proxy(
				new Object[]{msg}, this, patchRedirect, false, 10826,
				new Class[]{Message.class},
				Void.TYPE).isSupported)
		{
			return;
		}
		super.handleMessage(msg);
		switch (msg.what)
		{
			case 1:
				int position = fragment.parentInfo.position;
				// A null tab layout or a position at or past the tab count does nothing. An
				// already selected tab is not selected again, but the strip is still scrolled and
				// its indicator placed on that tab.
				if (fragment.tabLayout != null && position < fragment.tabLayout.getTabCount())
				{
					if (position != fragment.tabLayout.getSelectedTabPosition())
					{
						TabLayout.Tab tab = fragment.tabLayout.getTabAt(position);
						if (tab != null)
						{
							tab.select();
						}
					}
					fragment.tabLayout.setScrollPosition(position, 0, true);
				}
				break;
			default:
				break;
		}
	}
}
