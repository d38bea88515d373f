/*
 * Completion callback for a mission request started from a task view holder: while the holder's
 * context is still present, it either updates the task button from a successful response or toasts
 * the error message.
 */
package com.dangdang.buy2.silver.vh;

import android.text.TextUtils;

import com.dangdang.buy2.silver.mypoint.MissionRequest;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class SilverTaskCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final SilverTaskVH holder;
    final MissionRequest response;

    SilverTaskCallback(SilverTaskVH silverTaskVH, MissionRequest missionRequest) {
        this.holder = silverTaskVH;
        this.response = missionRequest;
    }

    @Override
    public final void callBack() {
        // Nothing runs when a patch takes the call or when isContextGone reports the holder's
        // context as gone, so no view or toast is touched in that case.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20220, new Class[0], Void.TYPE).isSupported && !this.holder.isContextGone()) {
            if (this.response.checkResponseAndShowMsg()) {
                // On success the button text always changes to the response's button title, even
                // when the link below is left as it was.
                this.holder.handleText.setText(this.response.getBtnTitle());
                // The link is replaced only when the task already had a non-empty one. The plain
                // tag becomes 1, and a PlaceholderHolder is posted only in displayMode 1.
                if (!TextUtils.isEmpty(this.holder.taskData.taskLink)) {
                    this.holder.taskData.taskLink = this.response.getTaskLink();
                    // The new link is mirrored into the button's Integer.MIN_VALUE tag so that tag
                    // matches taskData.taskLink.
                    this.holder.handleText.setTag(Integer.MIN_VALUE, this.holder.taskData.taskLink);
                    this.holder.handleText.setTag(1);
                    if (this.holder.displayMode == 1) {
                        EventBus.getDefault().post(this.holder.new PlaceholderHolder());
                    }
                }
                // acceptedMsg is toasted only when it is neither null nor empty; either way the
                // callback ends here and the error toast is skipped.
                if (!CommonUtils.isEmptyOrNull(this.response.acceptedMsg)) {
                    ToastManager.getInstance(this.holder.context).showText(this.response.acceptedMsg);
                    return;
                }
                return;
            }
            // Reached only when the response check fails.
            ToastManager.getInstance(this.holder.context).showText(this.response.getErrorMsg());
        }
    }
}
