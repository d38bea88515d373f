/*
 * Click handler for the action button of the select dialog, branching on the dialog's type: type 2
 * tags the clicked view and forwards it to the dialog's click listener, and type 1 opens this
 * app's system settings details page. Both branches dismiss the dialog afterwards.
 */
package com.dangdang.buy2.silver.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SilverSelectActionListener implements View.OnClickListener{
     public static ChangeQuickRedirect changeQuickRedirect;
     final SilverSelectDialogFragment dialog;

      /** @param dialog silver dialog fragment */
      SilverSelectActionListener(SilverSelectDialogFragment dialog) {
          this.dialog = dialog;
      }

      @Override
      public final void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          if (PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 20050, new Class[] { View.class }, Void.TYPE).isSupported) {
              NBSActionInstrumentation.onClickEventExit();
              return;
          }
          // Types other than 1 and 2 match no case, so the click does nothing and the dialog stays
          // open.
          switch (dialog.type) {
              // tag the view and pass it on to the dialog's click listener
              case 2:
                  view.setTag(9);
                  // The keyed tag carries the activity serial number next to the plain tag 9, so
                  // the receiving listener reads both from this one view; clickListener and
                  // selectData must be non-null here.
                  view.setTag(Integer.MIN_VALUE, dialog.selectData.activitySerialNum);
                  dialog.clickListener.onClick(view);
                  dialog.dismiss();
                  break;
              // open the app's system settings page
              case 1:
                  Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                  intent.setData(Uri.fromParts("package", dialog.mContext.getPackageName(), null));
                  // If no activity can handle the intent, startActivity throws; the exception is
                  // only printed, and the dialog is dismissed either way.
                  try {
                      dialog.mContext.startActivity(intent);
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  dialog.dismiss();
                  break;
          }
          NBSActionInstrumentation.onClickEventExit();
      }
}
