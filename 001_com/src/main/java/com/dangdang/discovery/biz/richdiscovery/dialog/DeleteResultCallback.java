/*
 * Runs when the edit-interests request finishes. If the fragment's context is still valid and the
 * server reported error code 0, it shows the server message as a toast, posts an ActionInfo(0)
 * event on the default EventBus and closes the tag-selection dialog.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.click.ActionInfo;
import com.dangdang.discovery.biz.richdiscovery.request.EditInterestsRequest;
import com.dangdang.request.ApiRequest;

import de.greenrobot.event.EventBus;

public final class DeleteResultCallback implements ApiRequest.RequestCallback2 {

    final RichFirstInSelectTagDialogFragment fragment;
    final EditInterestsRequest result;

    DeleteResultCallback(RichFirstInSelectTagDialogFragment fragment,
                         EditInterestsRequest result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void callBack() {
        // Returns before touching the context or views once the fragment's host is gone, so a late
        // response cannot toast or dismiss a detached dialog.
        if (fragment.isContextInvalid()) return;

        // A nonzero code is ignored: no toast, and the dialog stays open.
        if (result.getErrorCode() == 0) {
            ToastManager.getInstance(fragment.context).showText(result.getErrorMsg());
            EventBus.getDefault().post(new ActionInfo(0));
            fragment.dismiss();
        }
    }
}
