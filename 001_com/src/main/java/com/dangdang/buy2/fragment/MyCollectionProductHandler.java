/*
 * Handler that applies the results of the fragment's list and delete requests to its views and
 * paging state. The result runnable sends 100 after a successful list load, and the update
 * callback sends 101 when a delete request finishes. Each case reads the request object stored on
 * the fragment and applies nothing if it is null. Every message is dropped once the activity is
 * gone or finishing.
 */
package com.dangdang.buy2.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionProductHandler extends Handler {
    final MyCollectionProductFragment fragment;

    MyCollectionProductHandler(MyCollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 11028, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 100:
                // After the first load, the load-more footer gets back its idle text, its progress
                // view is hidden, and showLoadListener is called.
                if (!fragment.firstLoad) {
                    fragment.moreButton.setText(fragment.seeMoreText);
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.showLoadListener();
                }
                if (fragment.wishRequest != null) {
                    // Error code 1 with nothing loaded yet shows the empty view. loading is set to
                    // true here and is later passed to onEditModeChanged.
                    if (fragment.wishRequest.getErrorCode() == 1 && fragment.wishes.size() == 0) {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.loading = true;
                    } else if (fragment.wishRequest.checkResponseAndShowMsg(fragment.mContext)) {
                        fragment.emptyView.setVisibility(View.GONE);
                        fragment.loading = false;
                        // The footer and the adapter are attached only when missing, so later
                        // pages add no duplicate footer.
                        if (fragment.wishListView.getFooterViewsCount() == 0) {
                            fragment.wishListView.addFooterView(fragment.moreView);
                        }

                        if (fragment.wishListView.getAdapter() == null) {
                            fragment.wishListView.setAdapter(fragment.adapter);
                        }

                        fragment.totalPages = fragment.wishRequest.getTotalNumber();
                        fragment.adapter.notifyDataSetChanged();
                        if (fragment.wishes.size() == 0 && fragment.wishRequest.getWishList().size() == 0) {
                            fragment.emptyView.setVisibility(View.VISIBLE);
                            fragment.loading = true;
                        }

                        // totalPages is compared with the item count, so the footer goes once
                        // everything is loaded or a batch comes back short. For example, with 23
                        // items in pages of 10, the third batch of 3 is under 10 and removes it.
                        if (fragment.wishes.size() == fragment.totalPages || fragment.wishRequest.getWishList().size() < 10) {
                            fragment.wishListView.removeFooterView(fragment.moreView);
                        }
                        // page is incremented only on the success path, and a failed response
                        // leaves it unchanged.
                        fragment.page++;
                    }
                    if (fragment.callback != null) {
                        fragment.callback.onEditModeChanged(fragment.loading);
                    }
                }
                break;
            case 101:
                if (fragment.deleteRequest != null && fragment.deleteRequest.checkResponseAndShowMsg(fragment.mContext)) {
                    if (!TextUtils.isEmpty(fragment.deleteRequest.getErrorMsg())) {
                        ToastManager.getInstance(fragment.mContext).showText(fragment.deleteRequest.getErrorMsg());
                    }
                    // A successful delete decrements page before refreshing the adapter, while a
                    // failed or missing delete request changes nothing.
                    fragment.page--;
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
        }
        // super.handleMessage runs after both cases and for any other message code.
        super.handleMessage(msg);
    }
}
