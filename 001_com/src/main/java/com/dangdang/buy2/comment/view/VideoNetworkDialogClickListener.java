/*
 * Handles clicks inside CommentVideoView's mobile-network prompt, dispatching on the clicked
 * view's id. Confirm may save the choice to KvStore, then starts playback and closes the dialog.
 * Cancel only closes it. The checkbox toggles its selection, mirrors it into
 * videoView.reloadRequired and swaps easyTextView's icon. Confirm reads the flag the checkbox
 * writes, so what is saved depends on the checkbox state at the moment of confirming.
 */
package com.dangdang.buy2.comment.view;

import android.graphics.Color;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoNetworkDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final CommentVideoView videoView;

    VideoNetworkDialogClickListener(CommentVideoView commentVideoView) {
        videoView = commentVideoView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 11271, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // Ids other than the three handled fall to default and do nothing beyond the exit hooks.
        switch (paramView.getId()) {
            default:
                break;
            case R.id.tv_ok:
                // Remember the mobile-data choice only when the checkbox is selected
                if (videoView.reloadRequired) {
                    KvStore.putCommon("KEY_COMMENT_DETAILS_CAN_USE_4G", Boolean.valueOf(true));
                }
                // play runs before dismiss, so playback starts even when the dialog is null or
                // already hidden.
                videoView.play();
                // The null and isShowing checks let a repeated tap, or a dialog closed elsewhere,
                // pass without calling dismiss again.
                if ((videoView.dialog != null) && (videoView.dialog.isShowing())) {
                    videoView.dialog.dismiss();
                }
                break;
            case R.id.tv_cancel:
                if ((videoView.dialog != null) && (videoView.dialog.isShowing())) {
                    videoView.dialog.dismiss();
                }
                break;
            case R.id.etv_4g_save_select_status:
                // Selection is flipped first and then read back, so the branch taken follows the
                // new state: an unselected checkbox becomes selected and sets reloadRequired to
                // true.
                paramView.setSelected(!paramView.isSelected());
                if (paramView.isSelected()) {
                    videoView.reloadRequired = true;
                    videoView.easyTextView.setIconText(videoView.getContext().getString(R.string.icon_font_6b1));
                    videoView.easyTextView.setIconColor(Color.parseColor("#ff463c"));
                } else {
                    videoView.reloadRequired = false;
                    videoView.easyTextView.setIconText(videoView.getContext().getString(R.string.icon_font_6af));
                    videoView.easyTextView.setIconColor(Color.parseColor("#969696"));
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
