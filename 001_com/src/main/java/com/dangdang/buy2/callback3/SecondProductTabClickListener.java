/*
 * On a click, asks tabLoader to bind index 1 for the stored view, passing a new
 * SecondProductTabCallback that points back to this listener. When that callback gets a result, it
 * adds the result to adapter as "single_product" with the flag false through
 * dataHelper.fillAdapterFromMix. The boolean that call returns is dropped.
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
public final class SecondProductTabClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final ViewActionListener tabLoader;
   final View view;
   /**
    * Package-visible because SecondProductTabCallback reaches dataHelper and adapter through its
    * owner field.
    */
   final MixViewFiller dataHelper;
   final BoutiqueGridAdapter adapter;

   SecondProductTabClickListener(ViewActionListener tabLoader, View view, MixViewFiller dataHelper, BoutiqueGridAdapter adapter) {
      super();
      this.tabLoader = tabLoader;
      this.view = view;
      this.dataHelper = dataHelper;
      this.adapter = adapter;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View clickedView) {
      NBSActionInstrumentation.onClickEventEnter(clickedView, this);
      if(PatchProxy.proxy(new Object[]{clickedView}, this, SecondProductTabClickListener.patchRedirect, false, 20283, new Class[]{View.class}, Void.TYPE).isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
      }
      else {
         // Index 1 is passed with an empty string. A fresh callback on each click sends every
         // result to this listener's adapter.
         this.tabLoader.bindItem(this.view, 1, "", new SecondProductTabCallback(this));
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
      }
   }
}
