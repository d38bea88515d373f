/*
 * Mirrors the pager's selected page into ActivityIndex. On each selection it records the page and
 * its fragment, posts a TabSelectEvent with tabIndex 3 for the first page and 2 for any other, and
 * shows peIV only on the home page index. Scroll callbacks are ignored.
 */
package com.dangdang.buy2.index;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class IndexPageChangeListener implements ViewPager.OnPageChangeListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The activity whose fields this listener writes.
   */
  final ActivityIndex activity;

  IndexPageChangeListener(ActivityIndex paramActivityIndex)
  {
    this.activity = paramActivityIndex;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position) {
    NBSActionInstrumentation.onPageSelectedEnter(position, this);
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, this, changeQuickRedirect, false, 13104, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onPageSelectedExit();
      return;
    }

    // The fragment is updated only when the list exists and covers the position, while currentPage
    // is set on every selection.
    if ((this.activity.fragments != null) &&
      (position >= 0) && (position < this.activity.fragments.size())) {
      this.activity.currentFragment = this.activity.fragments.get(position);
    }
    this.activity.currentPage = position;
    if (position == 0) {
      TabSelectEvent event = new TabSelectEvent();
      event.tabIndex = 3;
      EventBus.getDefault().post(event);
    } else {
      TabSelectEvent event = new TabSelectEvent();
      event.tabIndex = 2;
      EventBus.getDefault().post(event);
    }
    // peIV is visible only when the position equals homePageIndex; a null peIV is skipped in both
    // branches.
    if (position == this.activity.homePageIndex) {
      if (this.activity.peIV != null) {
        this.activity.peIV.setVisibility(View.VISIBLE);
      }
    } else if (this.activity.peIV != null) {
      this.activity.peIV.setVisibility(View.GONE);
    }
    NBSActionInstrumentation.onPageSelectedExit();
  }
}
