/*
 * Applies one page of a fans or follow list request to the activity. An empty result shows a
 * no-data message. A page of ten or more items is appended and advances page. A shorter page is
 * appended too, and also marks the list as ended. A failure only sets the no-data message.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.CommunityFansFollow;
import com.dangdang.request.ListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CommunityFansLoadCallback implements ListRequest.Callback2 {
    CommunityFansLoadCallback(CommunityFansFollowActivity activity) {
        this.activity = activity;
    }

    final CommunityFansFollowActivity activity;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onSuccess(Object results) {
        // The cast runs before the PatchProxy check, so results must be a List or null on both
        // paths.
        List<CommunityFansFollow> followInfoList = (List<CommunityFansFollow>) results;
        if (PatchProxy.proxy(new Object[]{followInfoList}, this, patchRedirect, false, 2807, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (followInfoList == null || followInfoList.isEmpty()) {
            activity.footerView.setVisibility(View.GONE);
            CommunityFansFollowActivity.access$12100(activity);
            // The pronoun is 你 when isSelf is set, and otherwise 他 or 她 depending on isMan. 还没有
            // and the relation text follow it.
            String pronoun = activity.isSelf ? "你" : activity.isMan ? "他" : "她";
            activity.noDataText.setText(pronoun + "还没有" + activity.getRelationText());
            return;
        }
        // a short page means there is nothing more to load
        if (followInfoList.size() < 10) {
            CommunityFansFollowActivity.access$12100(activity);
            activity.moreButton.setText("没有更多了~");
            activity.progressView.setVisibility(View.GONE);
        }
        // A short page is still shown. With 7 items, the end marker is set first, then all 7 are
        // added and page advances by one.
        activity.listView.setVisibility(View.VISIBLE);
        activity.adapter.addData(followInfoList);
        activity.page++;
        activity.footerView.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike the empty case, a failure does not hide the footer or call access$12100. It only
        // sets the text.
        String pronoun = activity.isSelf ? "你" : activity.isMan ? "他" : "她";
        activity.noDataText.setText(pronoun + "还没有" + activity.getRelationText());
    }
}
