/*
 * Applies the follow and fan counts fetched for the user page to its header views. A non-null
 * result replaces the activity's cached followFans. A null result keeps the cached value and still
 * redraws from it. Nothing runs once the activity has no context or is destroyed. The follow
 * button switches between a gray label with no icon and a coloured label with a follow icon,
 * depending on is_follow.
 */
package com.dangdang.buy2.activities;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.CommunityFollowFans;
import com.dangdang.request.DataRequest.DataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommunityFollowFansCallback implements DataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserActivity activity;

    CommunityFollowFansCallback(CommunityUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        CommunityFollowFans communityFollowFans = (CommunityFollowFans) obj;
        if (PatchProxy.proxy(new Object[]{communityFollowFans}, this, changeQuickRedirect, false, 3983,
                new Class[]{CommunityFollowFans.class}, Void.TYPE).isSupported || this.activity.mContext == null || this.activity.destroyed) {
            return;
        }
        if (communityFollowFans != null) {
            this.activity.followFans = communityFollowFans;
        }
        // Only fansCountView is null-checked here; the other count views and followView are
        // expected to be set whenever it is.
        if (this.activity.followFans != null && this.activity.fansCountView != null) {
            // The labels read fans, follows, favourites and browsing history, each followed by a
            // space and its count, for example "粉丝 12".
            this.activity.fansCountView.setText("粉丝 " + this.activity.followFans.fans_count);
            this.activity.followCountView.setText("关注 " + this.activity.followFans.follow_count);
            this.activity.wishCountView.setText("收藏 " + this.activity.followFans.wish_count);
            this.activity.historyCountView.setText("浏览历史 " + this.activity.followFans.history_count);
            if (this.activity.followFans.is_follow) {
                this.activity.followView.setTextColor(this.activity.getResources().getColor(R.color.gray));
                this.activity.followView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                this.activity.followView.setTextColor(this.activity.getResources().getColor(R.color.community_follow));
                Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ic_follow);
                this.activity.followView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            TextView textView = this.activity.followView;
            StringBuilder sb = new StringBuilder();
            // Shows "已关注" (followed) when is_follow is true and "关注" (follow) otherwise.
            sb.append(this.activity.followFans.is_follow ? "已关注" : "关注");
            textView.setText(sb.toString());
        }
    }

    /**
     * Errors are ignored; the views keep whatever they showed before.
     */
    @Override
    public final void onError() {
    }
}
