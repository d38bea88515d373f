package com.dangdang.discovery.biz.create.fragment;

import android.text.TextUtils;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.commentcentre.model.CommitImageInfo;
import com.dangdang.discovery.biz.create.request.UploadImageRequest;
import com.dangdang.model.ShowLoadingEvent;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * Handles the reply to the cover upload. result carries the message to pass on.
 */
public final class BookCreateResultCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final CreateBookListFragment       fragment;
    final UploadImageRequest           response;
    final CommitImageInfo       result;

    BookCreateResultCallback(CreateBookListFragment createbooklistfragment, UploadImageRequest uploadimagerequest,
                             CommitImageInfo createbooklistlistener) {
        fragment = createbooklistfragment;
        response = uploadimagerequest;
        result = createbooklistlistener;
    }

    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30907, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An error code of 0 counts as success.
        if (response.getErrorCode() == 0) {
            // The message is stored, but only a non-empty one is passed to requestAddBookList. An empty
            // one is reported and hides loading.
            fragment.pendingMessage = result.imageUrl;
            if (!TextUtils.isEmpty(fragment.pendingMessage)) {
                fragment.requestAddBookList(fragment.pendingMessage);
            } else {
                fragment.showToast(response.getErrorMsg());
                EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity) fragment.mContext).pageTag, false));
            }
        } else {
            // The failure path hides loading here. On a successful upload with an address it is left as is.
            fragment.showToast(response.getErrorMsg());
            EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity) fragment.mContext).pageTag, false));
        }
    }
}
