/*
 * Fills the activity's follower counters and follow button from a CommunityFollowFans result. The
 * result is kept in the activity's followFans field, so a null result redraws the last stored
 * values. Nothing is drawn when the activity has no context, is destroyed, or has never stored a
 * result. Failure leaves the screen unchanged.
 */
package com.dangdang.buy2.activities;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.CommunityFollowFans;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowFansCallback implements BasicOperate.Callback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityUserActivity activity;

	FollowFansCallback(CommunityUserActivity activityIn) {
		this.activity = activityIn;
	}

	@Override
	public final void onSuccess(Object result) {
		CommunityFollowFans followFans = (CommunityFollowFans) result;
		Object[] args = new Object[] { followFans };
		if (!PatchProxy
				.proxy(args, this, changeQuickRedirect, false, 2857, new Class[] { CommunityFollowFans.class },
						Void.TYPE)
				.isSupported) {
			// All UI work is skipped once the activity is destroyed or lacks a context, because
			// these views belong to that activity.
			if (this.activity.mContext != null) {
				if (!this.activity.isDestroyed) {
					if (followFans != null) {
						this.activity.followFans = followFans;
					}

					// Only fansText is checked here, so the other three labels and the follow
					// button must be bound whenever it is.
					if (this.activity.followFans != null && this.activity.fansText != null) {
						// Each label is a fixed prefix followed by the raw count. For example, a
						// fans_count of 12 gives the prefix and then 12.
						this.activity.fansText.setText("\u7c89\u4e1d " + this.activity.followFans.fans_count);
						this.activity.followText.setText("\u5173\u6ce8 " + this.activity.followFans.follow_count);
						this.activity.wishsText.setText("\u6536\u85cf " + this.activity.followFans.wish_count);
						this.activity.historyText.setText("\u6d4f\u89c8\u5386\u53f2 " + this.activity.followFans.history_count);
						// A user who is already followed gets a grey label and no icon. Otherwise
						// the label uses the follow colour and shows ic_follow on its left.
						if (this.activity.followFans.is_follow) {
							this.activity.followActionText
									.setTextColor(this.activity.getResources().getColor(R.color.gray));
							this.activity.followActionText
									.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
						} else {
							this.activity.followActionText
									.setTextColor(this.activity.getResources().getColor(R.color.community_follow));
							Drawable followIcon = this.activity.getResources().getDrawable(R.drawable.ic_follow);
							this.activity.followActionText
									.setCompoundDrawablesWithIntrinsicBounds(followIcon, null, null, null);
						}

						TextView followView = this.activity.followActionText;
						String followLabel;
						if (this.activity.followFans.is_follow) {
							followLabel = "\u5df2\u5173\u6ce8";
						} else {
							followLabel = "\u5173\u6ce8";
						}

						followView.setText(followLabel);
					}
				}
			}
		}
	}

	@Override
	public final void onFailure() {
	}
}
