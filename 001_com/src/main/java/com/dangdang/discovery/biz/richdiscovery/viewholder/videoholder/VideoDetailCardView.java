/*
 * Binds one article response to the video detail card: the hot badge, favorite and like states,
 * counts, texts, images and a horizontal list of recommended products. initView finds the views
 * and must run before bindData or setHidden. bindData stores the presenter, fills the views and
 * attaches a fresh click listener per button, each capturing this card and the current model.
 * Those listeners read the package-level presenter and context fields back from this card at click
 * time.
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
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.DiscoveryResources.DrawableRes;
import com.dangdang.discovery.DiscoveryResources.IdRes;
import com.dangdang.discovery.DiscoveryResources.StringRes;
import com.dangdang.discovery.biz.richdiscovery.adapter.VideoDetailRecommendProductAdapter;
import com.dangdang.discovery.biz.richdiscovery.article.ArticleContracts;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoDetailCardView implements VideoDetailItemView {
    public static ChangeQuickRedirect patchRedirect;

    private View rootView;

    private RoundedImageView coverImage, avatarImage;
    private TextView nameText, shopText, shopScoreText, tagText;
    private TextView salesText, commentCountText;
    private EasyTextView statusText;
    private TextView likeButton;
    private RecyclerView productList;
    private VideoDetailRecommendProductAdapter productAdapter;
    private View dismissButton, buyButton, detailButton;
    private ImageView hotBadge;
    /**
     * Set at the start of each bindData, even when the model is null. The toggle, title and image
     * listeners read it when a click happens.
     */
    ArticleContracts.ArticleModel presenter;
    /**
     * Taken from the root view in initView. Used for resources and dp conversion here, and for the
     * login check in CommentClickListener.
     */
    Context context;

    @Override
    public final void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 28354, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        rootView = view;
        context = view.getContext();
        coverImage = view.findViewById(IdRes.cover_image);
        avatarImage = view.findViewById(IdRes.avatar_image);
        nameText = view.findViewById(IdRes.name_text);
        likeButton = view.findViewById(IdRes.like_button);
        shopText = view.findViewById(IdRes.title_text);
        tagText = view.findViewById(IdRes.tag_text);
        productList = view.findViewById(IdRes.product_list);
        hotBadge = view.findViewById(IdRes.hot_badge);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the recommended products scroll
        // sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(0);
        productList.setLayoutManager(linearLayoutManager);
        // A single adapter is created per card and reused. bindData only swaps its data and calls
        // notifyDataSetChanged.
        productAdapter = new VideoDetailRecommendProductAdapter();
        productList.setAdapter(productAdapter);
        dismissButton = view.findViewById(IdRes.action_button);
        statusText = view.findViewById(IdRes.status_text);
        salesText = view.findViewById(IdRes.sales_text);
        buyButton = view.findViewById(IdRes.buy_button);
        commentCountText = view.findViewById(IdRes.comment_count_text);
        detailButton = view.findViewById(IdRes.detail_button);
        shopScoreText = view.findViewById(IdRes.shop_score_text);
    }

    @Override
    public final void bindData(ArticleContracts.ArticleModel presenter, ArticleResponse model) {
        if (PatchProxy.proxy(new Object[]{presenter, model}, this, patchRedirect, false, 28355, new Class[]{ArticleContracts.ArticleModel.class, ArticleResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the null checks, so a card bound to a null model still has a presenter for
        // listeners left over from an earlier bind.
        this.presenter = presenter;
        // With a null model or null info, the method returns and every view keeps what the
        // previous bind set.
        if (model == null) {
            return;
        }
        if (model.getInfo() == null) {
            return;
        }
        try {
            // Parsing a null or non-numeric score throws, and the catch hides the badge. For
            // example, "1.5" shows the badge, "0.9" hides it, and "abc" hides it.
            float score = Float.parseFloat(model.getInfo().getHotScore());
            if (score >= 1) {
                hotBadge.setVisibility(View.VISIBLE);
            } else {
                hotBadge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            hotBadge.setVisibility(View.GONE);
        }

        // Favorite status sets both the label text and its color, so both branches must set the
        // color. Otherwise a recycled view would keep the old one.
        if (model.getInfo().isFavorite()) {
            statusText.setText(context.getResources().getString(StringRes.favorite_on));
            statusText.setTextColor(Color.parseColor("#F85959"));
        } else {
            statusText.setText(context.getResources().getString(StringRes.favorite_off));
            statusText.setTextColor(Color.parseColor("#ffffff"));
        }

        // A new listener is attached on each bind, so recycled views never act on an earlier
        // model.
        dismissButton.setOnClickListener(new DismissClickListener(this, presenter));
        // Appending an empty string turns the numeric count into text.
        salesText.setText(StringUtils.nullToEmpty(model.getInfo().getSalesCount() + ""));
        // getShareInfo() is dereferenced without a null check.
        shopScoreText.setText(StringUtils.nullToEmpty("" + model.getShareInfo().getShareCount()));

        // A count of 0 or below shows a fixed label instead of a number.
        if (model.getInfo().getCommentCount() > 0) {
            commentCountText.setText("" + model.getInfo().getCommentCount());
        } else {
            commentCountText.setText("评论");
        }
        // A liked article hides the like button. Otherwise the button is shown with the normal
        // background.
        if (model.getInfo().isLiked()) {
            likeButton.setBackgroundResource(DrawableRes.like_button_liked);
            likeButton.setVisibility(View.GONE);
        } else {
            likeButton.setVisibility(View.VISIBLE);
            likeButton.setBackgroundResource(DrawableRes.like_button_normal);
        }

        likeButton.setOnClickListener(new ToggleClickListener(this));
        // The buy button opens comments for logged-in users or the login screen, and the detail
        // button adds the article to the shopping list.
        buyButton.setOnClickListener(new CommentClickListener(this, presenter, model));
        detailButton.setOnClickListener(new ProductClickListener(this, presenter, model));

        // An empty product list hides the strip and leaves the adapter's previous data in place.
        if (ListUtils.isEmpty(model.getRecommendProducts())) {
            productList.setVisibility(View.GONE);
        } else {
            productList.setVisibility(View.VISIBLE);
            productAdapter.setProducts(model.getRecommendProducts());
            productAdapter.setSource(model.getInfo().getSource());
            // The presenter is also the adapter's listener, so taps on recommended items reach the
            // same presenter.
            productAdapter.setListener(presenter);
            productAdapter.notifyDataSetChanged();
        }

        nameText.setText(model.getInfo().getName());
        shopText.setText(model.getInfo().getShopName());
        tagText.setText(model.getInfo().getTag());

        // The cover uses 18 and the avatar 7 as the values passed to dpToPx for their corner
        // radius.
        coverImage.setCornerRadius(CommonUtils.dpToPx(context, 18));
        ImageLoader.getInstance().load(coverImage.getContext(), model.getInfo().getCoverUrl(), coverImage);

        avatarImage.setCornerRadius(CommonUtils.dpToPx(context, 7));
        // A null or empty avatar URL hides the avatar and skips loading, so no request is made for
        // a missing image.
        if (StringUtils.isNullOrEmpty(model.getInfo().getAvatarUrl())) {
            avatarImage.setVisibility(View.GONE);
        } else {
            avatarImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(avatarImage.getContext(), model.getInfo().getAvatarUrl(), avatarImage);
        }
        // The name text and the cover image both open the detail URL.
        nameText.setOnClickListener(new TitleClickListener(this, model));
        coverImage.setOnClickListener(new ImageClickListener(this, model));
    }

    @Override
    public final void setHidden(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 28356, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Throws if initView has not run, because rootView is still null.
        rootView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
