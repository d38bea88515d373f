/*
 * Logs which tab of NewProductActivity's ViewPager the user selects, as a detailed debug event
 * that carries the tab's title. The list given at construction must hold a
 * NewProductFirstStartEntity for each page index, because the selected position indexes it
 * directly.
 */
package com.dangdang.buy2.activities;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.NewProductFirstStartEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class NewProductActivity$3 implements ViewPager.OnPageChangeListener {
   public static ChangeQuickRedirect patchRedirect;

   final NewProductActivity activity;

   final List list;

   NewProductActivity$3(NewProductActivity activity, List list) {
      this.activity = activity;
      this.list = list;
   }

   public void onPageScrollStateChanged(int state) {
   }

   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   public void onPageSelected(int position) {
      NBSActionInstrumentation.onPageSelectedEnter(position, this);
      // Unless a patch handles the call, the entity for the selected page is looked up and logged;
      // a position past the list's end throws IndexOutOfBoundsException.
      if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 4085, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
         NewProductActivity owner = this.activity;
         NewProductFirstStartEntity entity = (NewProductFirstStartEntity)this.list.get(position);
         StringBuilder builder = new StringBuilder();
         // Event ids 1754 and 6881 are passed as they stand; the detail text is "tab=" plus the
         // title, so a null title gives "tab=null".
         DebugLog.logEventDetailed(owner.mContext, 1754, 6881, "", "", 0, builder.append("tab=").append(entity.title).toString());
      }

      // Runs whether or not a patch took the call, closing the enter call above.
      NBSActionInstrumentation.onPageSelectedExit();
   }
}
