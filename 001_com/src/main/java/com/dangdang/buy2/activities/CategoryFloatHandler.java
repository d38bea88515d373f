/*
 * Processes message 102, the code sent once a category search request finishes. When the
 * searchRequest response passes its check, it updates the root row's checked state and feeds
 * searchRequest.categories into the adapter, using the activity's stored position. Other message
 * codes do nothing here. Handler's default handling runs after every message, including 102.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryFloatHandler extends Handler {
    final CategoryFloatActivity activity;

    CategoryFloatHandler(CategoryFloatActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void handleMessage(Message msg) {

        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2582, new Class[]{Message.class}, Void.TYPE).isSupported)
            return;
        switch (msg.what) {
            case 102:
                // A null request or a failed response check leaves the list unchanged.
                if (this.activity.searchRequest != null && this.activity.searchRequest.checkResponseAndShowMsg(this.activity)) {
                    this.activity.template = this.activity.searchRequest.getTemplate();
                    if (this.activity.rootCategory) {
                        this.activity.checkedIcon.setVisibility(View.VISIBLE);
                        this.activity.categoryName.setTextColor(this.activity.mContext.getResources().getColor(R.color.new_base_red));
                    } else {
                        this.activity.checkedIcon.setVisibility(View.GONE);
                        this.activity.categoryName.setTextColor(this.activity.mContext.getResources().getColor(R.color.fuxk_base_color_black_2));
                    }
                    // A null or empty category result calls populateLevel(null, 0, true, true). If
                    // there is no adapter yet, nothing is shown.
                    if (this.activity.searchRequest.categories == null || this.activity.searchRequest.categories.size() <= 0) {
                        if (this.activity.categoryAdapter != null) {
                            this.activity.categoryAdapter.populateLevel(null, 0, true, true);
                            break;
                        }
                    } else {
                        // The shared childCategories list is cleared and refilled in response
                        // order. It is then passed with position as the second argument, so the
                        // new children attach at the tapped row.
                        this.activity.childCategories.clear();
                        int size = this.activity.searchRequest.categories.size();
                        for (int i = 0; i < size; i++) {
                            this.activity.childCategories.add(this.activity.searchRequest.categories.get(i));
                        }
                        if (this.activity.categoryAdapter != null) {
                            this.activity.categoryAdapter.populateLevel(this.activity.childCategories, this.activity.position, true, false);
                            break;
                        } else {
                             break;
                        }
                    }
                }
                break;
        }

        super.handleMessage(msg);
    }


}
