/*
 * Runs after a follow or unfollow request succeeds on the comment detail screen and flips the
 * activity's local follow flag. It then shows a toast and restyles the follow button to match the
 * new state. Failures change nothing.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FollowResultCallback implements BasicOperate.Callback2 {

    public static ChangeQuickRedirect changeRedirect;
    final BookCommentDetailActivity activity;

    FollowResultCallback(BookCommentDetailActivity commentdetailactivity) {
        activity = commentdetailactivity;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        if (!PatchProxy.proxy(new Object[]{list}, this, changeRedirect, false, 2433, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Any value other than 1 counts as not followed, so the toggle maps it to 1.
            if (activity.commentInfo.getIs_follow() == 1)
                activity.commentInfo.setIs_follow(0);
            else
                activity.commentInfo.setIs_follow(1);
            String s;
            if (activity.commentInfo.getIs_follow() == 1)
                s = "\u5173\u6CE8\u6210\u529F";
            else
                s = "\u5DF2\u53D6\u6D88\u5173\u6CE8";
            ToastManager.getInstance(activity.mContext).showText(s);
            String s1;
            if (activity.commentInfo.getIs_follow() == 1)
                s1 = "\u5DF2\u5173\u6CE8";
            else
                s1 = "\u52A0\u5173\u6CE8";
            activity.tvAddFocus.setText(s1);
            // Gray text with the cancel icon marks the followed state; the accent color with the
            // attention icon invites following.
            String s2 = activity.commentInfo.getIs_follow() != 1 ? "#EF9E0C" : "#b4b4b4";
            activity.tvAddFocus.setTextColor(Color.parseColor(s2));
            Drawable drawable = activity.getResources().getDrawable(activity.commentInfo.getIs_follow() != 1 ? R.drawable.commentdetail_icon_attention : R.drawable.commentdetail_icon_attention_cancel);
            // Bounds must be set explicitly because setCompoundDrawables draws nothing for a
            // drawable without bounds. The icon is 19 by 22.5 dp, converted to pixels.
            int j = DimensionUtil.dipToPx(activity.mContext, 19F);
            int l = DimensionUtil.dipToPx(activity.mContext, 22.5F);
            drawable.setBounds(0, 0, j, l);
            activity.tvAddFocus.setCompoundDrawables(null, drawable, null, null);
        }
    }
}
