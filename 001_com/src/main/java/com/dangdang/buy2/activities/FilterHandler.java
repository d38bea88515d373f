/*
 * Message handler that turns filter responses and progress commands into UI updates for
 * FilterActivity. Message 100 applies a first filter load: it sets the template, filter map and
 * price list, then shows or hides the content and the bottom bar. Message 101 reloads the filters
 * and clears the selected filter's text. Message 103 hides the progress dialog and 104 shows it.
 * Every message except 104 ends with the progress dialog dismissed.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterHandler extends Handler {
    public static ChangeQuickRedirect redirector;
    final FilterActivity activity;

    FilterHandler(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, redirector, false, 4386, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (message.what) {
            case 100:
                // A null request or a failed response check takes the else branch, which hides the
                // filter content.
                if (this.activity.filterDataRequest != null && this.activity.filterDataRequest.checkResponseAndShowMsg(this.activity.context)) {
                    // An empty template in the response keeps whatever template the activity
                    // already has.
                    if (!TextUtils.isEmpty(this.activity.filterDataRequest.getTemplate())) {
                        this.activity.template = this.activity.filterDataRequest.getTemplate();
                    }

                    this.activity.filterInfoMap = this.activity.filterDataRequest.getFilters();
                    this.activity.priceList = this.activity.filterDataRequest.priceIntList;
                    FilterActivity.refreshFilterViews(this.activity);
                    this.activity.filterContentLayout.setVisibility(View.VISIBLE);
                    this.activity.bottomOperationLayout.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the content's layout space, while GONE removes the bottom
                    // bar from the layout entirely.
                    this.activity.filterContentLayout.setVisibility(View.INVISIBLE);
                    this.activity.bottomOperationLayout.setVisibility(View.GONE);
                }
                break;
            case 101:
                // On a failed check, message 101 leaves the current filter views untouched.
                if (this.activity.filterDataRequest != null && this.activity.filterDataRequest.checkResponseAndShowMsg(this.activity.context)) {
                    this.activity.filterInfoMap = this.activity.filterDataRequest.getFilters();
                    this.activity.priceList = this.activity.filterDataRequest.priceIntList;
                    // The selected filter's text is cleared before the refresh, so the rebuilt
                    // views show no earlier selection.
                    if (this.activity.selectFilter != null) {
                        this.activity.selectFilter.getFilter_text().clear();
                    }

                    FilterActivity.refreshFilterViews(this.activity);
                }
                break;
            // Case 103 falls through to default's break and so also reaches the dismiss after the
            // switch.
            case 103:
                FilterActivity.dismissProgressDialog(this.activity);
            default:
                break;
            // Case 104 returns at once, so the dismiss after the switch does not hide the dialog
            // it has just shown.
            case 104:
                FilterActivity.showProgressDialog(this.activity);
                return;
        }

        // Cases 100, 101, 103 and any unlisted code all end here with the dialog dismissed.
        FilterActivity.dismissProgressDialog(this.activity);
        super.handleMessage(message);
    }
}
