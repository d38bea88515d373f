/*
 * Flips the selected state of a TextView in WriteBookCommentFragment on each tap and logs the tap
 * through AppLogger. The TextView is fixed at construction and may differ from the clicked view.
 * The click is skipped when PatchProxy reports it as supported, and every exit closes the NBS
 * click event.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.widget.TextView;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SelectToggleClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
  final WriteBookCommentFragment fragment;
  final TextView selectView;

  SelectToggleClickListener(WriteBookCommentFragment writebookcommentfragment, TextView textview) {
    fragment   = writebookcommentfragment;
    selectView  = textview;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] {
            view
    }, this, patchRedirect, false, 13284, new Class[] {
            android.view.View.class
    }, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // The log entry is written on every tap, before the state changes, whether the tap selects or
    // deselects.
    AppLogger.log(fragment.getContext(), 1053, 6865, "", "", 0, "");
    // Example: an unselected view becomes selected on the first tap and unselected again on the
    // second.
    selectView.setSelected(!selectView.isSelected());
    NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
