/*
 * Turns finished wish-list requests into UI changes for the collection fragment, using the
 * handler's looper thread. Message 100 follows a page load: it finishes header setup once, chooses
 * between the empty view and the list, and attaches the footer and adapter. It also stores the
 * total count, drops the footer when no more pages remain and advances pageIndex. Message 101
 * follows a remove request and steps pageIndex back before refreshing the list. Both cases read
 * requests and views owned by the fragment.
 */
package com.dangdang.buy2.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectionProductHandler extends Handler {

    public static ChangeQuickRedirect redirect = null;

    final MyCollectionProductFragment fragment;

    CollectionProductHandler(MyCollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[] { message }, this, redirect, false, 12978,
                new Class[] { Message.class }, Void.TYPE).isSupported) {
            return;
        }
        // Messages that arrive after the activity is gone or finishing are dropped, so no view of
        // a torn-down screen is touched.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        switch (message.what) {
        case 100:
            // headerInitialized guards the one-time header text, the hiding of the loading view
            // and the access$18600 call, and this handler never sets it itself.
            if (!fragment.headerInitialized) {
                fragment.headerTextView.setText(fragment.headerText);
                fragment.loadingView.setVisibility(View.GONE);
                MyCollectionProductFragment.access$18600(fragment);
            }
            if (fragment.wishListRequest != null) {
                // Error code 1 with nothing loaded yet is shown as an empty collection, and
                // checkResponseAndShowMsg is not reached, so no error message appears.
                if (fragment.wishListRequest.getErrorCode() == 1
                        && fragment.wishList.size() == 0) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.isEmpty = true;
                } else if (fragment.wishListRequest.checkResponseAndShowMsg(fragment.mContext)) {
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.isEmpty = false;
                    // The footer and the adapter are attached only the first time, and later pages
                    // just refresh the existing adapter.
                    if (fragment.listView.getFooterViewsCount() == 0) {
                        fragment.listView.addFooterView(fragment.footerView);
                    }
                    if (fragment.listView.getAdapter() == null) {
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                    fragment.totalCount = fragment.wishListRequest.getTotalCount();
                    fragment.adapter.notifyDataSetChanged();
                    if (fragment.wishList.size() == 0
                            && fragment.wishListRequest.getWishList().size() == 0) {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.isEmpty = true;
                    }
                    // A reply with fewer than 10 items, or a wishList size equal to totalCount, is
                    // taken as the last page. For example, a reply of 7 items removes the loading
                    // footer.
                    if (fragment.wishList.size() == fragment.totalCount
                            || fragment.wishListRequest.getWishList().size() < 10) {
                        fragment.listView.removeFooterView(fragment.footerView);
                    }
                    // pageIndex moves on only after a successful reply, so a failed load leaves
                    // the same page to be requested again.
                    fragment.pageIndex++;
                }
                // The listener is told isEmpty after every reply while a request exists, including
                // failed ones where isEmpty keeps its previous value.
                if (fragment.emptyStateListener != null) {
                    fragment.emptyStateListener.onEmptyStateChanged(fragment.isEmpty);
                }
            }
            break;
        case 101:
            if (fragment.removeRequest != null && fragment.removeRequest.checkResponseAndShowMsg(fragment.mContext)) {
                if (!TextUtils.isEmpty(fragment.removeRequest.getErrorMsg())) {
                    ToastManager.getInstance(fragment.mContext).show(fragment.removeRequest.getErrorMsg());
                }
                // A removal steps pageIndex back by one, while each successful message 100 moves
                // it forward by one.
                fragment.pageIndex--;
                fragment.adapter.notifyDataSetChanged();
            }
            break;
        default:
            break;
        }
        super.handleMessage(message);
    }
}
