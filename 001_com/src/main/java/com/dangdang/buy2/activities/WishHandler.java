/*
 * Applies wish request results on the handler's thread: message 100 comes from WishErrorRunnable
 * after a list load, and 101 from WishFailureCallback. For 100 it resets the loading footer state,
 * then either shows the empty view or attaches footer and adapter, records the total and advances
 * page. For 101 it shows the server message, steps page back and refreshes the adapter.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Updates the wish list screen when a wish request has finished.
 */
public final class WishHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;

    WishHandler(WishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 5856, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (msg.what) {
            // wish list loaded
            case 100:
                // When showLoading is false, the more button text and the progress view are reset
                // and loadingInProgress is cleared.
                if (!activity.showLoading) {
                    activity.moreButton.setText(activity.seeMoreText);
                    activity.progressView.setVisibility(View.GONE);
                    activity.loadingInProgress = false;
                }
                if (activity.wishRequest != null) {
                    // Error code 1 with no wishes held shows the empty view in place of the list.
                    if (activity.wishRequest.getErrorCode() == 1 && activity.wishes.size() == 0) {
                        activity.emptyView.setVisibility(View.VISIBLE);
                        activity.emptyImage.setImageResource(R.drawable.no_wish_icon);
                        activity.emptyView.findViewById(R.id.wish_null_btn).setOnClickListener(new WishNullFirstClickListener(this));
                    } else if (activity.wishRequest.checkResponseAndShowMsg(activity)) {
                        // Footer and adapter are attached only when they are not already present.
                        if (activity.wishListView.getFooterViewsCount() == 0) {
                            activity.wishListView.addFooterView(activity.moreView);
                        }
                        if (activity.wishListView.getAdapter() == null) {
                            activity.wishListView.setAdapter(activity.wishAdapter);
                        }
                        // lastPage takes getTotalNumber and is compared below against
                        // wishes.size() to find the end of the list.
                        activity.lastPage = activity.wishRequest.getTotalNumber();

                        activity.wishAdapter.notifyDataSetChanged();

                        if (activity.wishes.size() == 0 && activity.wishRequest.getWishList().size() == 0) {
                            activity.emptyView.setVisibility(View.VISIBLE);
                            activity.emptyImage.setImageResource(R.drawable.no_wish_icon);
                            activity.emptyView.findViewById(R.id.wish_null_btn).setOnClickListener(new WishNullSecondClickListener(this));
                        }
                        // Example: with a total of 25 and 25 wishes held, or with a page that
                        // returned fewer than 10 items, the more footer is removed.
                        if (activity.wishes.size() == activity.lastPage || activity.wishRequest.getWishList().size() < 10) {
                            activity.wishListView.removeFooterView(activity.moreView);
                        }
                        // page moves on only after a response that passes the check, so a failed
                        // load leaves it unchanged.
                        activity.page++;
                    }
                }
                break;
            // wish modified
            case 101:
                // Runs only when requestTask exists and its response passes the check; the toast
                // is skipped when the message is empty.
                if (null != activity.requestTask && activity.requestTask.checkResponseAndShowMsg(activity)) {
                    if (!TextUtils.isEmpty(activity.requestTask.getErrorMsg())) {
                        ToastManager.getInstance(activity.mContext).showText(activity.requestTask.getErrorMsg());
                    }
                    activity.page--;
                    activity.wishAdapter.notifyDataSetChanged();
                }
                break;
        }
        super.handleMessage(msg);
    }

    final WishActivity activity;
}
