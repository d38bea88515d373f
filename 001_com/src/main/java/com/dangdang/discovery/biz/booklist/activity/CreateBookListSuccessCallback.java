/*
 * Handles the reply to the activity's uploadRequest. On success it toasts a fixed message, posts a
 * CreateNewBookList event with createSuccess set through the default EventBus for any subscribers,
 * and finishes the activity. On failure it shows the request's error message and keeps the screen
 * open.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.CreateNewBookList;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CreateBookListSuccessCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;

    CreateBookListSuccessCallback(CreateBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26218, new Class[0], void.class).isSupported) {
            return;
        }
        if (activity.uploadRequest.checkResponse()) {
            ToastManager.getInstance(this.activity.mContext).showText("创建书单成功");
            CreateNewBookList information = new CreateNewBookList();
            information.createSuccess = true;
            EventBus.getDefault().post(information);

            // The return after finish stops the error toast below from also running on success.
            activity.finish();
            return;
        }
        activity.showToast(activity.uploadRequest.getErrorMsg());
    }

}
