package com.dangdang.buy2.activity;

import com.dangdang.business.entity.TagMatcher;
import com.dangdang.buy2.widget.MainTabHost;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * On a repeat selection of a tab, posts a TagMatcher event unless the activity raised
 * reselectPending for a switch of its own.
 */
public final class TabSwitchEventListener implements MainTabHost.OnTabChangeListener {
  public static ChangeQuickRedirect patchRedirect;
  final ActivityMainTab tab;
  
  TabSwitchEventListener(ActivityMainTab activityMainTab)
  {
    this.tab = activityMainTab;
  }
  
  @Override
  public final void onTabChanged(String tabId)
  {
    if (PatchProxy.proxy(new Object[] { tabId }, this, patchRedirect, false, 5979, new Class[] { String.class }, Void.TYPE).isSupported) {
      return;
    }
    if (!this.tab.reselectPending) {
      EventBus.getDefault().post(new TagMatcher(tabId));
    }
    // The flag is cleared either way.
    this.tab.reselectPending = false;
  }
}
