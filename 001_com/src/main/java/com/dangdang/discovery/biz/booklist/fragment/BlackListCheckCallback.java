/*
 * Finishes the create-book-list click: it runs once the BlackListCheckRequest started by
 * CreateBookListClickListener has answered. A passing check opens CreateBookListActivity from the
 * listener's fragment. A failing check shows the request's error message as a toast and leaves the
 * user on the page.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.content.Intent;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.discovery.biz.booklist.activity.CreateBookListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BlackListCheckCallback implements RequestCallback {
    /**
     * The Quick redirect.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The Click listener.
     */
    final CreateBookListClickListener clickListener;

    /**
     * Instantiates a new Black list check callback.
     *
     * @param clickListener the click listener
     */
    BlackListCheckCallback(CreateBookListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0],this,quickRedirect,false,30666,new Class[0], Void.TYPE ).isSupported) {
            // The request is read back through fragment.pageRequest rather than kept in this
            // object, so that field must still hold the request this callback was handed to.
            if (this.clickListener.fragment.pageRequest.checkResponse()) {
                this.clickListener.fragment.startActivity(new Intent(this.clickListener.fragment.getActivity(), CreateBookListActivity.class));
            } else {
                this.clickListener.fragment.showToast(this.clickListener.fragment.pageRequest.getErrorMsg());
            }
        }
    }
}
