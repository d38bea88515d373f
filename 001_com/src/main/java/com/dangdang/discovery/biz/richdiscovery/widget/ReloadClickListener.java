/*
 * Click handler for the error screen, shared by the etv_reload button and the fl_video_error frame
 * (both wired in initEvents). Only a click on etv_reload reloads the video through loadVideo. A
 * click on the frame itself does nothing but is still reported to the click instrumentation.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.view.View;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 重新加载
 */
@NBSInstrumented
public class ReloadClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoView detailView;

    ReloadClickListener(RichDetailVideoView detailView) {
        this.detailView = detailView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
      NBSActionInstrumentation.onClickEventEnter(v, this);
      // The exit and tracking calls are repeated before this early return, so every
      // onClickEventEnter is paired with an onClickEventExit even when PatchProxy handles the
      // click.
      if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33299, new Class[]{View.class}, Void.TYPE).isSupported){
          NBSActionInstrumentation.onClickEventExit();
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
      }
        if (v.getId() == R.id.etv_reload) {
            // 中间重置按钮
            detailView.loadVideo();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
