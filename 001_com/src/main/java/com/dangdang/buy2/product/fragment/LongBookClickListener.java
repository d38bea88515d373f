/*
 * Dispatches clicks on the long review screen by view id: the album button, the switch, the
 * keyboard-close button and the submit button. Each branch calls into the shared fragment and
 * reads its context, image lists and limits. NBS enter and exit calls and Sensors tracking bracket
 * every click, including the early return when PatchProxy handles it.
 */
package com.dangdang.buy2.product.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LongBookClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LongBookScoreFragment fragment;

    LongBookClickListener(LongBookScoreFragment longBookScoreFragment) {
        this.fragment = longBookScoreFragment;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 21246, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_album:
                AppLogger.logEvent(this.fragment.mContext, 1902, 6952, "", "", 0, "");
                if (this.fragment.canAddImage()) {
                    // The pick count is the smaller of unusedLimit and the slots still free. With
                    // maxImgCount 9, 4 entries in imgUrls and unusedLimit 3, min(3, 9 - 4) gives 3
                    // images. The fragment's context is cast to Activity, and pendingImages is
                    // handed to the picker.
                    AlbumPicker.pick((Activity) this.fragment.mContext, this.fragment, this.fragment.pendingImages, Math.min(this.fragment.unusedLimit, this.fragment.maxImgCount - this.fragment.imgUrls.size()));
                    break;
                } else {
                    // When canAddImage is false, no picker opens and a tip is shown instead.
                    this.fragment.showTip(0);
                    break;
                }
            case R.id.iv_switch:
                AppLogger.logEvent(this.fragment.mContext, 1902, 6953, "", "", 0, "");
                this.fragment.toggleSwitch(view);
                break;
            case R.id.iv_close_keyboard:
                KeyboardUtils.hide(this.fragment.mContext);
                break;
            case R.id.tv_long_submit:
                // submitting is reset to false before checkAndSubmit, so every submit click starts
                // from that state.
                this.fragment.submitting = false;
                this.fragment.checkAndSubmit();
                break;
        }
        // Every branch reaches this line, and so does an id the switch does not list, so the exit
        // and track calls always pair with the enter call at the top.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
