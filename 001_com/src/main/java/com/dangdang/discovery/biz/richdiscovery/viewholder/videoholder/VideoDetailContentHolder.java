/*
 * Fills one video item's content overlay: author avatar, name and badges, title, like, comment and
 * share counters, follow button and a horizontal row of recommended products. inject must run
 * first, because it looks up every child view, stores the context and sets up the recommendation
 * list with its adapter. bind then fills those views from the model and attaches new click
 * listeners that route like, follow, comment, share and author taps to the presenter. setHide
 * shows or hides the whole overlay root.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.VideoDetailRecommendProductAdapter;
import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailFragmentContract;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoDetailContentHolder implements IBindVideoDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter read at click time by the follow and author listeners and handed to the product
     * adapter. Both bind and setmP overwrite it.
     */
    VideoDetailFragmentContract.P mP;
    public void setmP(VideoDetailFragmentContract.P p){
       this.mP=p;
    };
    private View rootView;
    private ImageView bottomLayer;
    private RoundedImageView shopIcon;
    private RoundedImageView auth;
    private TextView shopName;
    private TextView follow;
    private TextView title;
    private RecyclerView recommendRy;
    private VideoDetailRecommendProductAdapter mAdapter;
    private ImageView imgTitleUserCertified;
    public VideoDetailContentHolder() {

    }

    /**
     * Context taken from the injected root. It is used for resources, image loading and the
     * comment listener's login check.
     */
    Context mContext;

    @Override
    public void inject(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 33188, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        rootView = root;
        mContext = root.getContext();
        shopIcon = (RoundedImageView) root.findViewById(R.id.shopIcon);
        auth = (RoundedImageView) root.findViewById(R.id.auth);
        shopName = (TextView) root.findViewById(R.id.shopName);
        follow = (TextView) root.findViewById(R.id.follow);
        title = (TextView) root.findViewById(R.id.title);
        recommendRy = (RecyclerView) root.findViewById(R.id.recommendRy);
        bottomLayer = (ImageView) root.findViewById(R.id.bottomLayer);
        // Recommended products scroll horizontally. The adapter is created once here, and later
        // binds only refresh its data.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recommendRy.setLayoutManager(linearLayoutManager);
        mAdapter = new VideoDetailRecommendProductAdapter();
        recommendRy.setAdapter(mAdapter);

        // like, commend and share are plain Views used as click targets, while the separate
        // TextViews show their counts.
        like = root.findViewById(R.id.like);
        likeIcon = (EasyTextView) root.findViewById(R.id.likeIcon);
        likeCount = (TextView) root.findViewById(R.id.likeCount);

        commend = root.findViewById(R.id.commend);
        commendCount = (TextView) root.findViewById(R.id.commendCount);

        share = root.findViewById(R.id.share);
        shareCount = (TextView) root.findViewById(R.id.shareCount);

        imgTitleUserCertified = (ImageView) root.findViewById(R.id.img_title_user_certified);
    }

    @Override
    public void bind(VideoDetailFragmentContract.P p, VideoDetialListModel data) {
        if (PatchProxy.proxy(new Object[]{p, data}, this, changeQuickRedirect, false, 33189, new Class[]{VideoDetailFragmentContract.P.class, VideoDetialListModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // mP is updated before the null checks, so even a bind with no data switches listeners
        // that read mP to the new presenter.
        this.mP = p;
        // With no model or no info, every view keeps what the previous bind set, including its old
        // listeners.
        if (data == null) {
            return;
        }
        if (data.getInfo() == null) {
            return;
        }
        try {
            // videoRate is parsed as a float: "1.5" shows the bottom layer and "0.56" hides it. A
            // null or unparseable value throws, and the catch below also hides the layer.
            if (Float.parseFloat(data.getInfo().getVideoRate()) >= 1) {
                bottomLayer.setVisibility(View.VISIBLE);
            } else {
                bottomLayer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            bottomLayer.setVisibility(View.GONE);
        }

        // The praised state chooses both the icon-font glyph and its color; the other state uses
        // the other glyph and color.
        if (data.getInfo().isIsPraise()) {
            likeIcon.setText(mContext.getResources().getString(R.string.icon_font_646));
            likeIcon.setIconColor(Color.parseColor("#f66563"));
        } else {
            likeIcon.setText(mContext.getResources().getString(R.string.icon_font_647));
            likeIcon.setIconColor(Color.parseColor("#592F2F2F"));
        }

        // A new listener replaces the one from the previous item on every bind.
        like.setOnClickListener(new VideoDetailContentHolder$1(this, p));

        // Concatenating with "" turns the number into text before toSafeString.
        likeCount.setText(StringUtils.toSafeString("" + data.getInfo().getPraiseNum()));
        shareCount.setText(StringUtils.toSafeString(data.getShareInfo().getShareNum() + ""));

        // A positive count is shown as a number, for example 12 shows "12". A count of 0 or less
        // shows the label 评论 instead.
        if (data.getInfo().getCommentNum() > 0) {
            commendCount.setText(data.getInfo().getCommentNum() + "");
        } else {
            commendCount.setText("评论");
        }

        // Already-followed authors get the followed background but the button is hidden. Other
        // authors see the button with the follow background.
        if (data.getInfo().isIsAttention()) {
            follow.setBackgroundResource(R.drawable.video_detail_yes_follow_bg);
            follow.setVisibility(View.GONE);
        } else {
            follow.setVisibility(View.VISIBLE);
            follow.setBackgroundResource(R.drawable.video_detail_follow_bg);
        }
        follow.setOnClickListener(new VideoDetailContentHolder$2(this));

        commend.setOnClickListener(new VideoDetailContentHolder$3(this, p, data));

        share.setOnClickListener(new VideoDetailContentHolder$4(this, p, data));

        // An empty recommendation list hides the row. Otherwise the adapter gets the products, the
        // video id and mP (which is p after the assignment above) before it redraws.
        if (ListUtils.isEmpty(data.getRecommendProducts())) {
            recommendRy.setVisibility(View.GONE);
        } else {
            recommendRy.setVisibility(View.VISIBLE);
            mAdapter.setRecommendProducts(data.getRecommendProducts());
            mAdapter.setArticleId(data.getInfo().getVideoId());
            mAdapter.setmP(mP);
            mAdapter.notifyDataSetChanged();
        }
        shopName.setText(data.getInfo().getAuthorName());
        title.setText(data.getInfo().getTitle());

        // Corner radii are given in dp and converted to pixels for the screen: 18 dp for the
        // avatar and 7 dp for the auth icon.
        shopIcon.setCornerRadius(CommonUtils.dpToPx(mContext, 18));
        ImageLoader.getInstance().load(shopIcon.getContext(), data.getInfo().getAuthorAvatar(), shopIcon);
        auth.setCornerRadius(CommonUtils.dpToPx(mContext, 7));

        // Certified authors get the title badge picked by certifiedType 0 or 1. The auth icon is
        // hidden for them and shown only for uncertified authors that have one.
        if(data.getInfo().isCertified){
            imgTitleUserCertified.setVisibility(View.VISIBLE);
            auth.setVisibility(View.GONE);
            if(data.getInfo().certifiedType==0){
                ImageLoader.getInstance().loadResource(mContext, R.drawable.user_certified_v_icon, imgTitleUserCertified);
            }else if(data.getInfo().certifiedType==1){
                ImageLoader.getInstance().loadResource(mContext, R.drawable.company_certified_v_icon, imgTitleUserCertified);
            }
        }else{
            imgTitleUserCertified.setVisibility(View.GONE);
            if(StringUtils.isEmpty(data.getInfo().getAuthorAuthIcon())){
                auth.setVisibility(View.GONE);
            }else{
                auth.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(auth.getContext(), data.getInfo().getAuthorAuthIcon(), auth);
            }
        }

        // The name and avatar listeners both jump to the author URL through mP.
        shopName.setOnClickListener(new VideoDetailContentHolder$5(this, data));

        shopIcon.setOnClickListener(new VideoDetailContentHolder$6(this, data));
    }

    private EasyTextView likeIcon;
    private View like;
    private TextView likeCount;

    private View commend;
    private TextView commendCount;

    private View share;
    private TextView shareCount;

    @Override
    public void setHide(boolean hidden) {
        // Robust passes boolean arguments boxed as Byte
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33190, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // GONE removes the overlay from layout, not just from view. rootView is set in inject, so
        // inject must run before this.
        rootView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
