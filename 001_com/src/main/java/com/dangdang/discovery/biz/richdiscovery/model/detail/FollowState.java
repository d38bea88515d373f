/*
 * Carries an article's author, content and share data plus a following flag. applyState turns that
 * flag into follow-button text, hint, background drawable and text color. Set following before
 * calling applyState, and call applyState before reading the button fields. Until then those
 * fields keep their Java defaults.
 */
package com.dangdang.discovery.biz.richdiscovery.model.detail;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.dangdang.discovery.biz.richdiscovery.article2.AuthorFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FollowState {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String articleId;
        public String authorId;
        public String authorName;
        public String headImage;
        public String title;
        public String subtitle;
        public boolean following;
        public String imageUrl;
        public String summary;
        public String content;
        public String label;
        public String sourceName;
        public String shareTitle;
        public String shareContent;
        public String shareIcon;
        public String jumpUrl;

        public String avatar;

        public String buttonText;
        public String buttonHint;
        public int buttonTextColor;
        public int buttonBgRes;
        public boolean praised;
        public boolean visible;
        public ArticleInfo article;
        public AuthorFloor author;

        /**
         * Both branches write all four button fields, so calling this again after following
         * changes fully refreshes them. The Context is used only in the not-following branch, to
         * load the hint.
         */
        public final void applyState(Context context) {
                // Returns at once, leaving every field unchanged, when the redirect reports the
                // call as handled.
                if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28025, new Class[]{Context.class}, void.class).isSupported) {
                        return;
                }
                if (following) {
                        // The followed state shows "已关注" with an empty hint. The text color is the
                        // same on both branches; only the background drawable differs.
                        buttonText = "已关注";
                        buttonHint = "";
                        buttonBgRes = DiscoveryResources.DrawableRes2.followedBackground;
                        buttonTextColor = Color.parseColor("#ffffff");
                } else {
                        buttonHint = context.getResources().getString(
                                DiscoveryResources.StringRes2.followHint);
                        buttonText = "关注";
                        buttonBgRes = DiscoveryResources.DrawableRes2.followBackground;
                        buttonTextColor = Color.parseColor("#ffffff");
                }
        }
}
