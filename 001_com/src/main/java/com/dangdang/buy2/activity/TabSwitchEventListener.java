package com.dangdang.buy2.activity;

import com.dangdang.business.d.TagChecker;
import com.dangdang.buy2.widget.MainTabHost;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * Posts a TagChecker event for each tab change unless the activity has suppressed it.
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
    if (!this.tab.suppressTabEvent) {
      EventBus.getDefault().post(new TagChecker(tabId));
    }
    // Runs even when the event post is suppressed.
    ActivityMainTab.access$14000(this.tab);
  }
}
