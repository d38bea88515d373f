/*
 * Logs an event each time the worth-buying pager selects a page. It holds the activity and the
 * same tab list used to build the pager, so a selected position indexes straight into that list.
 * Scroll callbacks are ignored. The selected entry's title is sent as "tab=<title>" under page id
 * 1754, the activity's page id.
 */
package com.dangdang.buy2.activities;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.WorthToBuyEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class WorthToBuyPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  /**
   * Passed to PatchProxy so a hot patch can replace onPageSelected.
   */
  public static ChangeQuickRedirect redirectTarget;
  final DdWorthToBuyActivity activity;
  final List list;
  
  WorthToBuyPageChangeListener(DdWorthToBuyActivity activity, List list)
  {
    this.activity = activity;
    this.list = list;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    NBSActionInstrumentation.onPageSelectedEnter(position, this);
    // When patched, only the exit instrumentation runs and nothing is logged.
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(position) }, this, redirectTarget, false, 3070, new Class[] { Integer.TYPE }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onPageSelectedExit();
      return;
    }
    String title = ((WorthToBuyEntity)this.list.get(position)).title;
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("tab");
    localStringBuilder.append("=");
    localStringBuilder.append(title);
    // Selecting a tab titled "Books" logs the detail string "tab=Books" through the activity's
    // mContext; the other arguments are fixed values.
    DebugLog.logEventDetailed(this.activity.mContext, 1754, 6881, "", "", 0, localStringBuilder.toString());
    NBSActionInstrumentation.onPageSelectedExit();
  }
}
