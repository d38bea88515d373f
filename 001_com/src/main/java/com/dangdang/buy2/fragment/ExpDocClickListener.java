/*
 * Opens the point rules for comments when the tv_exp_doc view of WriteBookCommentFragment is
 * tapped. The click is skipped when PatchProxy reports it as supported, and every exit closes the
 * NBS click event and reports the view to SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ExpDocClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
  final WriteBookCommentFragment fragment;

  ExpDocClickListener(WriteBookCommentFragment writebookcommentfragment) {
    fragment = writebookcommentfragment;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] {
            view
    }, this, patchRedirect, false, 13288, new Class[] {
            android.view.View.class
    }, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Clicks on any other view id do nothing. The rule link comes from commentEntity.getResult(),
    // so a result must already be set when this view is tapped. UrlDispatcher resolves the link
    // into an action, which runs at once.
    if (view.getId() == R.id.tv_exp_doc) {
      UrlDispatcher.getInstance().resolveAction(fragment.mContext, fragment.commentEntity.getResult().getPoint_rule()).execute();
    }
    NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
