/*
 * Passes each message delivered through BaseFragment.MessageListener to the viewer activity, which
 * opens its input dialog for that message.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.fragment.BaseFragment;
import com.dangdang.live.model.TCIMMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewerMessageReceiver implements BaseFragment.MessageListener {

    public static ChangeQuickRedirect patchRedirect;
    final ViewerDetailsActivity activity;

    ViewerMessageReceiver(ViewerDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onMessage(TCIMMsgEntity entity) {
        // When PatchProxy reports this call as supported, patched code has replaced the body, so
        // the method returns at once.
        if(PatchProxy.proxy(new Object[]{entity}, this, patchRedirect, false, 35837, new Class[]{TCIMMsgEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.openInputDialog(entity);
    }
}
