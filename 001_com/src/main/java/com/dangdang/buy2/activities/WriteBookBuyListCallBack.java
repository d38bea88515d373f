/*
 * Handles the reply to one page request for the discussion list and updates the activity's paging
 * state. A positive total hides the no-data view and passes the page's list to adapter.c. A total
 * of zero or less shows the no-data view and leaves paging untouched.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.WriteBookBuy;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DiscussListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class WriteBookBuyListCallBack implements ApiRequest.RequestCallback2 {

    final WritrBookBuyListActivity activity;

    final DiscussListRequest response;

    WriteBookBuyListCallBack(WritrBookBuyListActivity activity, DiscussListRequest response) {

        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int totalCount = response.getTotalCount();
        if (totalCount > 0) {
            activity.findViewById(R.id.ll_no_data).setVisibility(View.GONE);
            ArrayList<WriteBookBuy> buys = response.getDiscussList();
            activity.adapter.c(buys);
            // More pages remain while the adapter count differs from the server total. With a
            // total of 25 and 20 rows shown, pageIndex advances and the footer hides. Once 25 are
            // shown, hasMore is cleared, the more button gets its end-of-list text, and the
            // progress view hides.
            if (totalCount != activity.adapter.getCount()) {
                activity.pageIndex++;
                activity.footerView.setVisibility(View.GONE);
            } else {
                activity.hasMore = false;
                activity.moreButton.setText("没有更多了~");
                activity.progressView.setVisibility(View.GONE);
            }
        } else {
            activity.findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
        }
    }


    public static ChangeQuickRedirect patchRedirect;
}
