/*
 * Handles the wish activity's UI messages. Message 100 renders a loaded page: on the first load it
 * sets the title and hides the loading view. It then either shows an empty state or attaches the
 * footer and adapter, records the total count, refreshes the list and advances pageIndex. Message
 * 101 reacts to a delete response by showing its message, stepping pageIndex back and refreshing.
 * Both cases read responses and lists held as activity fields.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishMessageHandler extends Handler {
    public static ChangeQuickRedirect redirectTarget;
    final WishActivity activity;

    WishMessageHandler(WishActivity wishActivity) {
        this.activity = wishActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, redirectTarget, false, 6923, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (message.what) {
            case 100:
                // The one-time title and loading-view setup runs only while loaded is false.
                if (!this.activity.loaded) {
                    this.activity.titleView.setText(this.activity.titleText);
                    // 8 is View.GONE; the 0 used below is View.VISIBLE.
                    this.activity.loadingView.setVisibility(8);
                    WishActivity.access$16500(this.activity);
                }
                if (this.activity.wishResponse != null) {
                    // Error code 1 with nothing loaded shows the empty layout, and the break skips
                    // the list setup and the pageIndex advance.
                    if (this.activity.wishResponse.getErrorCode() == 1 && this.activity.wishList.size() == 0) {
                        this.activity.emptyLayout.setVisibility(0);
                        this.activity.emptyImage.setImageResource(R.drawable.no_wish_icon);
                        this.activity.emptyLayout.findViewById(R.id.wish_null_btn).setOnClickListener(new WishEmptyClickListener(this));
                        break;
                    } else if (this.activity.wishResponse.checkResponseAndShowMsg(this.activity)) {
                        // Footer and adapter are checked on every page and attached only once, so
                        // repeated messages do not add a second footer.
                        if (this.activity.listView.getFooterViewsCount() == 0) {
                            this.activity.listView.addFooterView(this.activity.footerView);
                        }
                        if (this.activity.listView.getAdapter() == null) {
                            this.activity.listView.setAdapter(this.activity.adapter);
                        }
                        this.activity.totalCount = this.activity.wishResponse.getTotalCount();
                        this.activity.adapter.notifyDataSetChanged();
                        // The empty state appears only when neither the accumulated list nor this
                        // page has items; pageIndex still advances afterwards.
                        if (this.activity.wishList.size() == 0 && this.activity.wishResponse.getWishList().size() == 0) {
                            this.activity.emptyLayout.setVisibility(0);
                            this.activity.emptyImage.setImageResource(R.drawable.no_wish_icon);
                            this.activity.emptyLayout.findViewById(R.id.wish_null_btn).setOnClickListener(new WishEmptyRetryClickListener(this));
                        }
                        // No more pages once everything is loaded or the last page was short.
                        if (this.activity.wishList.size() == this.activity.totalCount || this.activity.wishResponse.getWishList().size() < 10) {
                            // Example: with totalCount 25 and pages of 10, a third page returns 5
                            // items, which is fewer than 10, so the footer is removed.
                            this.activity.listView.removeFooterView(this.activity.footerView);
                        }
                        WishActivity wishActivity = this.activity;
                        // pageIndex advances only after a successful response; a failure leaves it
                        // unchanged.
                        wishActivity.pageIndex++;
                        break;
                    }
                }
                break;
            case 101:
                // A null or failed delete response does nothing here; either way, control leaves
                // the switch and reaches the super call.
                if (this.activity.deleteResponse != null && this.activity.deleteResponse.checkResponseAndShowMsg(this.activity)) {
                    if (!TextUtils.isEmpty(this.activity.deleteResponse.getErrorMsg())) {
                        ToastManager.getInstance(this.activity.mContext).show(this.activity.deleteResponse.getErrorMsg());
                    }
                    WishActivity wishActivity2 = this.activity;
                    // Each successful delete steps pageIndex back by one, and the adapter redraws
                    // the list it already holds.
                    wishActivity2.pageIndex--;
                    this.activity.adapter.notifyDataSetChanged();
                    break;
                }
        }
        // Every message, handled or not, is passed on to Handler.handleMessage afterwards, except
        // when a patch has taken over.
        super.handleMessage(message);
    }
}
