package com.dangdang.discovery.biz.create.fragment;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ShowLoadingEvent;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class BookCreateCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final CreateBookListFragment  fragment;

    BookCreateCallback(CreateBookListFragment createbooklistfragment) {
        fragment = createbooklistfragment;
    }

    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This line and the finish call below both cast mContext to NormalActivity, so the
        // fragment must be attached to one.
        EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity) fragment.mContext).pageTag, false));
        if (fragment.bookListRequest.checkResponse()) {
            ToastManager.from(fragment.mContext).show("\u521B\u5EFA\u4E66\u5355\u6210\u529F");
            UrlDispatcher.getInstance().resolveAction(fragment.mContext, "mycommunity://").execute();
            ((NormalActivity) fragment.mContext).finish();
        } else {
            fragment.showToast(fragment.bookListRequest.getErrorMsg());
        }
    }
}
