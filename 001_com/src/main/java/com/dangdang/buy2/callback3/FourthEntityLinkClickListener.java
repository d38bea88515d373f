/*
 * Handles a click on one MixImageEntity: it reports the entity's link_url through the Context,
 * which is expected to be an ErrorReporter, and then logs a click event tagged with the page name
 * and source. The tracking hooks surround the work. A hot patch held in patchRedirect can take
 * over the call.
 */
package com.dangdang.buy2.callback3;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.MixImageEntity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FourthEntityLinkClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
   /**
    * Only the reference is stored, and link_url is read when the click happens.
    */
   final MixImageEntity entity;
   final Context context;
   final String pageName;
   final String sourceTag;

   FourthEntityLinkClickListener(MixImageEntity entity, Context context, String pageName, String sourceTag) {
      super();
      this.entity = entity;
      this.context = context;
      this.pageName = pageName;
      this.sourceTag = sourceTag;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // If the patch handles the call, only the exit hook and click tracking run, so enter and
      // exit stay balanced.
      if(PatchProxy.proxy(new Object[]{view}, this, FourthEntityLinkClickListener.patchRedirect, false, 20291, new Class[]{View.class}, Void.TYPE).isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
      else {
         // A null entity throws here, outside the try, so the exit hooks are skipped.
         String linkUrl = this.entity.link_url;
         try {
            // The cast throws ClassCastException for a Context that does not implement
            // ErrorReporter; the catch logs it and skips both report and logEvent.
            if(((ErrorReporter)this.context) != null) {
               ((ErrorReporter)this.context).report(linkUrl);
               // "source=" is prefixed to sourceTag, so "home" becomes "source=home" and null
               // becomes "source=null".
               AppLogger.logEvent(this.context, 1600, 0, linkUrl, this.pageName, 0, "source=" + this.sourceTag);
            }
         }
         catch(Exception e) {
            AppLogger.error(e.getMessage());
         }

         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
   }
}
