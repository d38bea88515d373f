/*
 * Callback for one page of fans or follow entries. A non-empty list is appended to the adapter and
 * advances pageIndex, and a list shorter than 10 also ends paging with a no-more footer. An empty
 * list or a failure ends paging and shows an empty message built from whose page is viewed and the
 * list type name.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.CommunityFansFollow;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CommunityFansFollowDataCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityFansFollowActivity activity;

    CommunityFansFollowDataCallback(CommunityFansFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        List<CommunityFansFollow> list = (List) result;
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3933, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The pronoun is 你 on the user's own page, otherwise 他 or 她 depending on isMale. So a
            // male user's empty list reads 他还没有 followed by getListTypeName().
            if (list == null || list.isEmpty()) {
                String who;

                activity.loadingView.setVisibility(View.GONE);
                CommunityFansFollowActivity.markNoMore(activity);
                if (activity.isSelf) {
                    who = "你";
                } else if (activity.isMale) {
                    who = "他";
                } else {
                    who = "她";
                }
                activity.emptyTextView.setText(who + "还没有" + activity.getListTypeName());
                return;
            }

            // A page with fewer than 10 entries is treated as the last one, so 7 entries are added
            // and paging ends. Exactly 10 entries leave paging open, so only a later empty
            // response ends it.
            if (list.size() < 10) {
                CommunityFansFollowActivity.markNoMore(activity);
                activity.footerTextView.setText("没有更多了~");
                activity.footerProgress.setVisibility(View.GONE);
            }

            activity.listView.setVisibility(View.VISIBLE);
            activity.adapter.addAll(list);
            activity.pageIndex = activity.pageIndex + 1;
            activity.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3934, new Class[0], Void.TYPE).isSupported) {
            // A failure shows the same message as an empty page and hides loadingView as well.
            String who;

            activity.loadingView.setVisibility(View.GONE);
            CommunityFansFollowActivity.markNoMore(activity);
            if (activity.isSelf) {
                who = "你";
            } else if (activity.isMale) {
                who = "他";
            } else {
                who = "她";
            }

            activity.emptyTextView.setText(who + "还没有" + activity.getListTypeName());
        }
    }
}
