/*
 * On a click, asks tabLoader to bind index 0 for the stored view and passes a new
 * FirstProductTabCallback that points back to this listener. When that callback gets a result, it
 * uses dataHelper.fillAdapterFromMix to add the result to adapter as "single_product" with the
 * flag false. The callback ignores the boolean that the call returns.
 */
package com.dangdang.buy2.callback3;

import android.view.View;

import com.dangdang.adapter.BoutiqueGridAdapter;
import com.dangdang.utils.MixViewFiller;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FirstProductTabClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final ViewActionListener tabLoader;
   final View view;
   /**
    * Package-visible because FirstProductTabCallback reads dataHelper and adapter through its
    * owner reference.
    */
   final MixViewFiller dataHelper;
   final BoutiqueGridAdapter adapter;

   FirstProductTabClickListener(ViewActionListener tabLoader, View view, MixViewFiller dataHelper, BoutiqueGridAdapter adapter) {
      super();
      this.tabLoader = tabLoader;
      this.view = view;
      this.dataHelper = dataHelper;
      this.adapter = adapter;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      // The enter hook runs before the patch check, so both branches below end with the exit hook.
      NBSActionInstrumentation.onClickEventEnter(view, this);
      if(PatchProxy.proxy(new Object[]{view}, this, FirstProductTabClickListener.patchRedirect, false, 20281, new Class[]{View.class}, Void.TYPE).isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
      else {
         // Uses the stored view field rather than the clicked view, which shares its name. A fresh
         // callback is made on each click, so every result lands in this listener's adapter.
         this.tabLoader.bindItem(this.view, 0, "", new FirstProductTabCallback(this));
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
   }
}
