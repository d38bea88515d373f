/*
 * Builds the written-works section of the community user page once the feed request returns. It
 * appends a section header, up to two book rows and a closing link row to activity.compounds, then
 * hands that list to the adapter. The closing row's type and labels depend on whether the page
 * belongs to the signed-in customer.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.util.DataHelper;
import com.dangdang.model.CommunityCompound;
import com.dangdang.model.WriteBook;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommunityFeedRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class CommunityUserListBuilder implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        int i = 0;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3991, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips building when the page has lost its context, was destroyed, or has no adapter, so
        // a late reply touches no dead views.
        if (activity.mContext == null || activity.destroyed || activity.adapter == null) {
            return;
        }
        ArrayList<WriteBook> books = dataSource.getWriteBooks();
        CommunityCompound sectionCompound = new CommunityCompound().setType(3).setSectionName("\u6211\u8981\u51FA\u4E66");
        activity.compounds.add(sectionCompound);
        if (books.size() != 0) {
            // Each WriteBook gets a type 8 row. setLast is only reached on the second row, so with
            // one book no row is flagged last.
            for (int size = books.size(); i < size; i++) {
                WriteBook book = books.get(i);
                CommunityCompound bookCompound = new CommunityCompound().setType(8).setmWriteBook(book);
                activity.compounds.add(bookCompound);
                // at most two works are listed
                if (i == 1) {
                    bookCompound.setLast(true);
                    break;
                }
            }

            // Type 6 (with an extra total label) is shown on the signed-in user's own page, type 7
            // otherwise. Here custId may be null or empty.
            if (!TextUtils.isEmpty(activity.custId) && activity.custId.equals(DataHelper.getCostomId(activity.mContext))) {
                activity.compounds.add((new CommunityCompound()).setStrEmpty("\u5168\u90E8\u4F5C\u54C1").setStrTotal("\u8C08\u4EA4\u6613\u8BB0\u5F55").setType(6));
            } else {
                activity.compounds.add((new CommunityCompound()).setStrEmpty("\u5168\u90E8\u4F5C\u54C1").setType(7));
            }
        } else if (!TextUtils.isEmpty(DataHelper.getCostomId(activity.mContext)) && !TextUtils.isEmpty(activity.custId) && activity.custId.equals(DataHelper.getCostomId(activity.mContext))) {
            activity.compounds.add(new CommunityCompound().setStrEmpty("\u6211\u5173\u6CE8\u7684\u4F5C\u54C1").setStrTotal("\u8C08\u4EA4\u6613\u8BB0\u5F55").setType(6));
        } else {
            activity.compounds.add(new CommunityCompound().setStrEmpty("\u770B\u770BTa\u5173\u6CE8\u7684\u4F5C\u54C1").setType(7));
        }
        // The whole accumulated compounds list goes to the adapter in one call, after all rows
        // have been appended.
        activity.adapter.addAll(activity.compounds);
        CommunityUserActivity.access$18000(activity);
    }

    final CommunityUserActivity activity;
    final CommunityFeedRequest dataSource;

    CommunityUserListBuilder(CommunityUserActivity communityUserActivity, CommunityFeedRequest communityFeedRequest) {
        activity = communityUserActivity;
        dataSource = communityFeedRequest;
    }
}
