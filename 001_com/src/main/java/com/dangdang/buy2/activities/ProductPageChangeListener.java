/*
 * Logs an analytics event each time a page is selected in NewProductActivity's pager, naming the
 * page by its entity's title. The list must be the same one the pager adapter uses, so that a
 * position maps to that page's entry.
 */
package com.dangdang.buy2.activities;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.NewProductFirstStartEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final NewProductActivity activity;
  final List pageList;
  
  ProductPageChangeListener(NewProductActivity newProductActivity, List list) {
    this.activity = newProductActivity;
    this.pageList = list;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position) {
    NBSActionInstrumentation.onPageSelectedEnter(position, this);
    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5216, new Class[]{int.class}, void.class).isSupported) {
      // Elements must be NewProductFirstStartEntity, or the cast throws. A page titled "Books"
      // logs the params "tab=Books".
      NewProductFirstStartEntity entity = (NewProductFirstStartEntity)this.pageList.get(position);
      String str = "tab=" + entity.title;
      // Logged under page id 1754, the same id NewProductActivity sets for its screen.
      AppLogger.logEvent(this.activity.mContext, 1754, 6881, "", "", 0, str);
    } 
    // Runs on both paths, matching the enter call above even when a patch handled the selection.
    NBSActionInstrumentation.onPageSelectedExit();
  }
}
