/*
 * Runs after the create-book-list click's request returns. A good reply opens
 * CreateBookListActivity; a bad reply shows the request's error message as a toast. All state is
 * reached through the click listener's fragment.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.content.Intent;

import com.dangdang.discovery.biz.booklist.activity.CreateBookListActivity;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CreateBookListResponseCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListClickListener clickListener;

    CreateBookListResponseCallback(CreateBookListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void callBack() {
        // When the proxy reports the call as supported, the method returns at once and does none
        // of its own work.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26396, new Class[0], void.class).isSupported) {
            return;
        }
        // The result is read from the fragment's listRequest field, not from a captured response,
        // so the branch follows whatever that field holds when this runs.
        if (clickListener.fragment.listRequest.checkResponse()) {
            Intent intent = new Intent(clickListener.fragment.getActivity(), CreateBookListActivity.class);
            clickListener.fragment.startActivity(intent);
        } else {
            clickListener.fragment.showToast(clickListener.fragment.listRequest.getErrorMsg());
        }
    }
}
