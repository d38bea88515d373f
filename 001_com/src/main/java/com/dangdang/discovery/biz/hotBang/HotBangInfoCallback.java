/*
 * Handles the main ranking response. On success it hides the error layout, themes the header by
 * the ranking template, and fills the titles and the grid. It then prepares share data and starts
 * the more-ranks request, whose result HotBangListCallback appends; on failure it shows the
 * activity's error layout. Every step writes into package-visible fields of the activity, so the
 * activity's views must already be bound. Each step is guarded by a PatchProxy check against the
 * activity's redirect, so a Robust patch on the activity can skip that step.
 */
package com.dangdang.discovery.biz.hotBang;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.hotBang.model.RankInfo;
import com.dangdang.discovery.biz.hotBang.model.RankTipItem;
import com.dangdang.discovery.biz.hotBang.request.MoreRankRequest;
import com.dangdang.discovery.biz.hotBang.request.RankListRequest;
import com.dangdang.image.ImageLoader;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotBangInfoCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookHotBangActivity activity;
    final RankListRequest request;

    HotBangInfoCallback(BookHotBangActivity activity, RankListRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // checkResponse decides success, and the more-ranks request is issued only on this branch.
        if (request.checkResponse()) {
            activity.dismissErrorLayout();
            RankInfo info = request.rankInfo;
            if (!PatchProxy.proxy(new Object[]{info}, activity, BookHotBangActivity.changeQuickRedirect, false, 31199, new Class[]{RankInfo.class}, Void.TYPE).isSupported && info != null) {
                String template = info.template;
                if (!PatchProxy.proxy(new Object[]{template}, activity, BookHotBangActivity.changeQuickRedirect, false, 31200, new Class[]{String.class}, Void.TYPE).isSupported) {
                    // Any template other than exactly "YELLOW", including null or empty, gets the
                    // red theme with side icons and a gradient title.
                    if (TextUtils.isEmpty(template) || !TextUtils.equals("YELLOW", template)) {
                        activity.leftIcon.setVisibility(View.VISIBLE);
                        activity.rightIcon.setVisibility(View.VISIBLE);
                        activity.bangIcon.setImageResource(R.drawable.hot_bang_sec_title);
                        activity.bgImage.setImageResource(R.drawable.bg_hot_bang_head);
                        TextView titleView = activity.rankTitle;
                        if (!PatchProxy.proxy(new Object[]{titleView}, activity, BookHotBangActivity.changeQuickRedirect, false, 31195, new Class[]{TextView.class}, Void.TYPE).isSupported) {
                            // A vertical gradient runs from white at the top of the text to
                            // #FFF0C1 at one text-size height and is clamped beyond that; the
                            // shader overrides the text color.
                            LinearGradient textGradient = new LinearGradient(0, 0, 0, titleView.getTextSize(), Color.WHITE, Color.parseColor("#FFF0C1"), Shader.TileMode.CLAMP);
                            titleView.getPaint().setShader(textGradient);
                        }
                        // The new bar background starts at alpha 0, so the activity's scroll
                        // listener, which rereads the background on each scroll, fades it in.
                        ColorDrawable titleBg = new ColorDrawable(Color.parseColor("#F9283B"));
                        titleBg.setAlpha(0);
                        activity.titleLayout.setBackground(titleBg);
                    } else {
                        activity.leftIcon.setVisibility(View.GONE);
                        activity.rightIcon.setVisibility(View.GONE);
                        activity.bangIcon.setImageResource(R.drawable.book_hot_bang_icon);
                        activity.bgImage.setImageResource(R.drawable.book_hot_bang_head_bg);
                        activity.rankTitle.setTextColor(Color.WHITE);
                        ColorDrawable titleBg = new ColorDrawable(Color.parseColor("#FFCA3C"));
                        titleBg.setAlpha(0);
                        activity.titleLayout.setBackground(titleBg);
                    }
                }
                // rank is stored before the share step below, which reads it back.
                activity.rank = info;
                activity.rankTitle.setText(info.name);
                activity.titleText.setText(info.name);
                activity.rankDesc.setText(info.desc);
                // The end tip carrying info.rule is appended to the response's own list, so it
                // follows the ranking items; when that list is empty nothing is added to the
                // adapter.
                if (activity.adapter != null && !ListUtils.isEmpty(info.items)) {
                    RankTipItem tipItem = new RankTipItem();
                    tipItem.viewType = 1;
                    tipItem.text = info.rule;
                    info.items.add(tipItem);
                    activity.adapter.setData(info.items);
                }
                // Share info is built only when the ranking has share data. desc stays empty, and
                // the image is fetched asynchronously into ShareImageCallback.
                if (!PatchProxy.proxy(new Object[0], activity, BookHotBangActivity.changeQuickRedirect, false, 31201, new Class[0], Void.TYPE).isSupported && activity.rank != null && activity.rank.shareInfo != null) {
                    com.dangdang.discovery.biz.hotBang.model.ShareInfo shareSource = activity.rank.shareInfo;
                    activity.shareInfo = new ShareInfo();
                    activity.shareInfo.title = activity.rank.name;
                    activity.shareInfo.desc = "";
                    activity.shareInfo.minaJumpUrl = shareSource.minaJumpUrl;
                    activity.shareInfo.appId = shareSource.appId;
                    ImageLoader.getInstance().loadCallbackOnly(activity, shareSource.image, new ShareImageCallback(activity));
                }
            }
            // Runs whenever the response checks out, even if rankInfo was null; it shows no toast
            // or loading, so a failure here stays silent.
            if (!PatchProxy.proxy(new Object[0], activity, BookHotBangActivity.changeQuickRedirect, false, 31197, new Class[0], Void.TYPE).isSupported) {
                MoreRankRequest moreRankRequest = new MoreRankRequest(activity, activity.rankId);
                moreRankRequest.setShowToast(false);
                moreRankRequest.setShowLoading(false);
                moreRankRequest.asyncJsonRequest(new HotBangListCallback(activity, moreRankRequest));
            }
        } else {
            // The error layout's click handler in the activity sends the load again.
            activity.visibleErrorLayout();
        }
    }
}
