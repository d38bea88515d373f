/*
 * On a tap, sets the countdown of the TopSearchModel stored in the view's default tag to 0. It
 * then asks the adapter to rebind that row, whose position is kept in the Integer.MAX_VALUE key
 * tag. The top-search request callbacks write the same mCountDownTimer field.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.business.model.TopSearchModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MallBangItemClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final MallBangAdapter adapter;

   MallBangItemClickListener(MallBangAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 598, new Class[]{View.class}, Void.TYPE);
      if(result.isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } else {
         ((TopSearchModel)view.getTag()).mCountDownTimer = 0L;
         // Both tags must be set when the row is bound; a missing one makes the cast or the
         // unboxing throw. The model is changed first so that the rebind sees 0.
         int position = ((Integer)view.getTag(2147483647)).intValue();
         this.adapter.notifyItemChanged(position);
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
   }
}
