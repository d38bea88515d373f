/*
 * Keeps the owning BaseMineFragment's currentFragment in step with the ViewPager page the user
 * lands on. Only page selection is handled; scroll events are ignored. As with clicks, the
 * instrumentation exit is called once on either path.
 */
package com.dangdang.buy2.im.ui.mine.base;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class TabPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BaseMineFragment owner;
  
  TabPageChangeListener(BaseMineFragment fragment)
  {
    this.owner = fragment;
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageSelected(int position)
  {
    NBSActionInstrumentation.onPageSelectedEnter(position, this);
    if (!PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, this, patchRedirect, false, 12842, new Class[] { Integer.TYPE }, Void.TYPE).isSupported)
    {
      // The position indexes tabs directly, so tabs must list pages in pager order. Selecting page
      // 2 stores the fragment of tabs.get(2), which must be a BaseIMListFragment or the cast
      // throws.
      this.owner.currentFragment = (BaseIMListFragment) ((BaseMineFragment.TabItem) this.owner.tabs.get(position)).getFragment();
      NBSActionInstrumentation.onPageSelectedExit();
      return;
    }
    NBSActionInstrumentation.onPageSelectedExit();
  }
}
