/*
 * Handles clicks in a dialog that gates playback of a CommentVideoView, reading and writing that
 * view's dialogShowing flag, emptyView icon and alertDialog directly. The save-choice view flips
 * its own selected state and mirrors it into dialogShowing. Confirming then may store a
 * preference, starts playback and closes the dialog, while cancel only closes it.
 */
package com.dangdang.buy2.comment.view;

import android.graphics.Color;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class Cellular4gDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view whose fields this listener changes, set once by the constructor.
     */
    final CommentVideoView videoView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy reports the call as supported, the whole body is skipped, but the
        // exit hook below still runs, so enter and exit stay paired.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9559, new Class[]{View.class}, Void.TYPE).isSupported) {
            CommentVideoView commentVideoView = this.videoView;
            int id = view.getId();
            if (id == R.id.etv_4g_save_select_status) {
                // Selection is flipped first so the check below reads the new state: an unselected
                // box becomes selected, sets dialogShowing to true and switches to the highlighted
                // icon and color.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    commentVideoView.dialogShowing = true;
                    commentVideoView.emptyView.setIconText(commentVideoView.getContext().getString(R.string.icon_font_6b1));
                    commentVideoView.emptyView.setIconColor(Color.parseColor("#ff463c"));
                } else {
                    commentVideoView.dialogShowing = false;
                    commentVideoView.emptyView.setIconText(commentVideoView.getContext().getString(R.string.icon_font_6af));
                    commentVideoView.emptyView.setIconColor(Color.parseColor("#969696"));
                }
            } else if (id != R.id.tv_cancel) {
                if (id == R.id.tv_ok) {
                    // The preference is written only when the box is ticked; confirming without
                    // ticking plays this time and leaves the stored value unchanged.
                    if (commentVideoView.dialogShowing) {
                        CommonPrefs.getInstance(commentVideoView.getContext()).put("KEY_COMMENT_DETAILS_CAN_USE_4G", Boolean.TRUE);
                    }
                    commentVideoView.play();
                    // The null and isShowing checks skip the dismissal when no dialog was built or
                    // it is already closed.
                    if (commentVideoView.alertDialog != null && commentVideoView.alertDialog.isShowing()) {
                        commentVideoView.alertDialog.dismiss();
                    }
                }
            } else if (commentVideoView.alertDialog != null && commentVideoView.alertDialog.isShowing()) {
                commentVideoView.alertDialog.dismiss();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    Cellular4gDialogClickListener(CommentVideoView commentVideoView) {
        this.videoView = commentVideoView;
    }
}
