/*
 * Receives completion of a PintuanThirdTask request and reports the result for its tab position.
 * It reads task.request when it fires, so it sees whichever FloorDetailDataRequest the task holds
 * at that moment.
 */
package com.dangdang.buy2.pintuan.task;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PintuanThirdCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PintuanThirdTask task;
    final int position;

    PintuanThirdCallback(PintuanThirdTask thirdTask, int i) {
        this.task = thirdTask;
        this.position = i;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17695, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Status 1 with floorDetailData is sent only when the check passes and data is present; a
        // failed check or null data both send null with status 2.
        if (this.task.request.checkResponse()) {
            if (this.task.request.floorDetailData != null) {
                this.task.presenter.putValue(this.task.request.floorDetailData, this.position, 1);
            } else {
                this.task.presenter.putValue(null, this.position, 2);
            }
        } else {
            this.task.presenter.putValue(null, this.position, 2);
        }
    }
}
