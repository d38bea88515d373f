/*
 * When the share sheet is dismissed, closes the dialog and then restores video playback to the
 * state the presenter reports.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.business.share.MobaShareFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareDismissListener implements MobaShareFragment.DismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final VideoDetailFragment fragment;
    final MobaShareFragment dialog;

    ShareDismissListener(VideoDetailFragment fragment, MobaShareFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27741, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception from dismiss is printed and swallowed; the finally block restores playback
        // whether or not dismiss succeeded, reading the state at that moment.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            fragment.presenter.restorePlayback(fragment.presenter.getPlaybackState());
        }
    }
}
