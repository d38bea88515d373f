/*
 * Request callback that, on success, takes the praise count from the returned status entity and
 * hands it to the room view, unless the room's activity has already finished. The failure path
 * does nothing.
 */
package com.dangdang.live.im;

import com.dangdang.live.model.PushStatusEntity;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PraiseCallback implements BasicOperate.Callback2 {

    public static ChangeQuickRedirect patchRedirect;

    final ViewerPresenter viewer;

    PraiseCallback(ViewerPresenter presenter) {
        this.viewer = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast runs before the patch check, so a result that is not a PushStatusEntity throws
        // here.
        PushStatusEntity pushEntity = (PushStatusEntity) object;
        if (PatchProxy.proxy(new Object[]{pushEntity}, this, patchRedirect, false, 30548, new Class[]{PushStatusEntity.class}, void.class).isSupported) {
            return;
        }
        if (viewer.roomPresenter.isActivityFinished()) {
            return;
        }
        viewer.roomPresenter.setPraise(pushEntity.praise_count);
    }

    @Override
    public void onFailure() {

    }
}
