/*
 * Binds book review entries to a fixed review layout and handles the review's vote and navigation
 * actions. onBind fills in the user, score, title, counts, vote icons and book info. It then
 * attaches listeners that receive this adapter and the entity, and in most cases the position.
 * praise and tread share the same guards: login comes first, then a single-vote rule across both
 * helpful and useless status. Each then sends a CommentUsefulRequest asynchronously with the
 * tapped view disabled. openCommentDetail builds a review-detail URL from the entity and
 * dispatches it, and requireLogin opens the login page for a result.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MainCommentAdapter extends SuperAdapter<DiscoveryFloorEntity.ListEntity> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Vote icons and colors are resolved once in the constructor and reused on every bind. Each
     * bind picks one drawable of each pair and one color by the entity's vote status.
     */
    private Drawable noPraiseDrawable;
    private Drawable praiseDrawable;
    private Drawable noTreadDrawable;
    private Drawable treadDrawable;
    private int highlightColor;
    private int normalColor;

    /**
     * The layout is fixed to the review item and the data list starts out null.
     */
    public MainCommentAdapter(Context context) {
        super(context, null, R.layout.discovery_item_book_review);

        noPraiseDrawable = context.getResources().getDrawable(R.drawable.icon_no_praise);
        praiseDrawable = context.getResources().getDrawable(R.drawable.icon_praise);

        noTreadDrawable = context.getResources().getDrawable(R.drawable.icon_no_tread);
        treadDrawable = context.getResources().getDrawable(R.drawable.icon_tread);

        highlightColor = context.getResources().getColor(R.color.product_color_red);
        normalColor = context.getResources().getColor(R.color.product_text_gray);
        // Whole-row clicks go to one item listener built with this adapter, alongside the per-view
        // listeners set in onBind.
        setOnItemClickListener(new MainCommentItemClickListener(this));
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, DiscoveryFloorEntity.ListEntity listEntity) {
        if (PatchProxy.proxy(new Object[]{superViewHolder, viewType, layoutPosition, listEntity}, this, quickRedirect, false, 31106, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DiscoveryFloorEntity.ListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Name and avatar are always filled in; whether they react to clicks depends on
        // is_anonymous below.
        superViewHolder.setText(R.id.tv_comment_username, listEntity.customer_name);
        ImageLoader.getInstance().load(this.mContext, listEntity.customer_logo, (ImageView) superViewHolder.getView(R.id.riv_comment_user));
        // For "1", the name, avatar and description clicks are cleared. Any other value binds the same customer
        // listener to the name, avatar and description.
        if ("1".equals(listEntity.is_anonymous)) {
            superViewHolder.setOnClickListener(R.id.tv_comment_username, (View.OnClickListener) null);
            superViewHolder.setOnClickListener(R.id.riv_comment_user, (View.OnClickListener) null);
            superViewHolder.setOnClickListener(R.id.tv_user_desc, (View.OnClickListener) null);
        } else {
            CommentCustomerClickListener onClickListener = new CommentCustomerClickListener(this, listEntity, layoutPosition);
            superViewHolder.setOnClickListener(R.id.tv_comment_username, onClickListener);
            superViewHolder.setOnClickListener(R.id.riv_comment_user, onClickListener);
            superViewHolder.setOnClickListener(R.id.tv_user_desc, onClickListener);
        }
        // score is halved for the rating bar and truncated to int for the label. Example: a score
        // of 8 gives a rating of 4.0 and the text "8分".
        superViewHolder.setRating(R.id.rb_review, ((float) listEntity.score) / 2.0f);
        superViewHolder.setText(R.id.tv_score, (int) listEntity.score + "分");
        // Title and description are shown only when non-empty; otherwise they are GONE and take no
        // space.
        if (TextUtils.isEmpty(listEntity.title)) {
            superViewHolder.setVisibility(R.id.tv_comment_title, View.GONE);
        } else {
            superViewHolder.setVisibility(R.id.tv_comment_title, View.VISIBLE);
            superViewHolder.setText(R.id.tv_comment_title, listEntity.title);
        }
        if (TextUtils.isEmpty(listEntity.customer_desc)) {
            superViewHolder.setVisibility(R.id.tv_user_desc, View.GONE);
        } else {
            superViewHolder.setVisibility(R.id.tv_user_desc, View.VISIBLE);
            superViewHolder.setText(R.id.tv_user_desc, listEntity.customer_desc);
        }
        // All three counts go through formatCount. The reply count is first passed through
        // NumberParser.parseInt.
        superViewHolder.setText(R.id.tv_like, formatCount(listEntity.total_helpful_num, " 赞"));
        superViewHolder.setText(R.id.tv_unlike, formatCount(listEntity.total_useless_num, " 踩"));
        superViewHolder.setText(R.id.tv_write_review, formatCount(NumberParser.parseInt(listEntity.total_reply_num), "回复"));
        superViewHolder.setText(R.id.tv_comment_time, listEntity.creation_date);
        TextView likeTextView = (TextView) superViewHolder.getView(R.id.tv_like);
        TextView unlikeTextView = (TextView) superViewHolder.getView(R.id.tv_unlike);
        // A status of exactly 1 selects the highlighted icon and color; any other value, including
        // 0, selects the normal pair. Like and unlike are judged independently here.
        Drawable likeDrawable = listEntity.user_helpful_status == 1 ? praiseDrawable : noPraiseDrawable;
        Drawable unlikeDrawable = listEntity.user_useless_status == 1 ? treadDrawable : noTreadDrawable;
        int likeColor = listEntity.user_helpful_status == 1 ? highlightColor : normalColor;
        int unlikeColor = listEntity.user_useless_status == 1 ? highlightColor : normalColor;
        likeTextView.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);
        unlikeTextView.setCompoundDrawablesWithIntrinsicBounds(unlikeDrawable, null, null, null);
        likeTextView.setTextColor(likeColor);
        unlikeTextView.setTextColor(unlikeColor);
        superViewHolder.setText(R.id.tv_review, listEntity.content);
        // The reply count view gets its own listener. One shared listener instance serves the
        // review body, the title and the score area.
        superViewHolder.setOnClickListener(R.id.tv_write_review, new CommentHelpfulClickListener(this, listEntity, layoutPosition));
        CommentUselessClickListener listener = new CommentUselessClickListener(this, listEntity, layoutPosition);
        superViewHolder.setOnClickListener(R.id.tv_review, listener);
        superViewHolder.setOnClickListener(R.id.tv_comment_title, listener);
        superViewHolder.setOnClickListener(R.id.rl_score, listener);
        superViewHolder.setText(R.id.tv_author, TextUtils.isEmpty(listEntity.author_name) ? "暂无作者信息" : listEntity.author_name);
        superViewHolder.setText(R.id.tv_title, TextUtils.isEmpty(listEntity.product_name) ? "暂无书名" : listEntity.product_name);
        ImageLoader.getInstance().load(this.mContext, listEntity.image_url, (ImageView) superViewHolder.getView(R.id.iv_book));
        // The identity badge is shown and loaded only when its URL is non-empty; otherwise it is
        // GONE and no image load starts.
        if (TextUtils.isEmpty(listEntity.customer_identity_url)) {
            superViewHolder.setVisibility(R.id.iv_user_identity, View.GONE);
        } else {
            superViewHolder.setVisibility(R.id.iv_user_identity, View.VISIBLE);
            ImageLoader.getInstance().load(this.mContext, listEntity.customer_identity_url, (ImageView) superViewHolder.getView(R.id.iv_user_identity));
        }
        superViewHolder.setOnClickListener(R.id.rl_product, new CommentProductClickListener(this, listEntity, layoutPosition));
        // The like and unlike views get listener instances that receive the entity but no
        // position.
        superViewHolder.setOnClickListener(R.id.tv_like, new CommentOptionClickListener(this, listEntity));
        superViewHolder.setOnClickListener(R.id.tv_unlike, new CommentToolClickListener(this, listEntity));
    }

    /**
     * Package-private, so classes in this package can call it with the tapped view and its entity.
     */
    void tread(View view, DiscoveryFloorEntity.ListEntity listEntity) {
        if (PatchProxy.proxy(new Object[]{view, listEntity}, this, quickRedirect, false, 31109, new Class[]{View.class, DiscoveryFloorEntity.ListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Login is checked before anything else, so a logged-out user is sent to login and no vote
        // state is examined.
        if (!LoginHelper.isLoggedIn(this.mContext)) {
            requireLogin();
            return;
        }
        // 已赞或已踩过的评论不能再次操作
        if (listEntity.user_helpful_status == 1) {
            ToastManager.get(this.mContext).show("已经鼓励过啦");
            return;
        }
        if (listEntity.user_useless_status == 1) {
            ToastManager.get(this.mContext).show("已经吐槽过啦");
            return;
        }
        // The request targets this comment's product, main product and comment ids. setPositive is
        // true only when comment_type is exactly "1".
        CommentUsefulRequest request = new CommentUsefulRequest(this.mContext, listEntity.product_id, listEntity.main_product_id, listEntity.comment_id);
        request.markUseless();
        request.setPositive("1".equals(listEntity.comment_type));
        // The view is disabled before the request starts and is passed to the callback along with
        // the request and entity. Nothing in this method enables it again.
        view.setEnabled(false);
        request.asyncRequest(new VoteUselessCallback(this, view, request, listEntity));
    }

    void openCommentDetail(DiscoveryFloorEntity.ListEntity listEntity, int toReply, int position) {
        if (PatchProxy.proxy(new Object[]{listEntity, toReply, position}, this, quickRedirect, false, 31107, new Class[]{DiscoveryFloorEntity.ListEntity.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Java string concatenation writes any null field as the text "null". toReply goes into
        // the toreply parameter unchanged.
        String url = "reviewdetail://pid=" + listEntity.product_id + "&mpid=" + listEntity.main_product_id + "&orderid="
                + listEntity.order_id + "&cpath=" + listEntity.product_category + "&custid=" + listEntity.customer_id
                + "&toreply=" + toReply + "&islong=" + listEntity.comment_type + "&commentid=" + listEntity.comment_id;
        // The floor parameter is one-based: position 0 becomes "floor=comment-1".
        UrlDispatcher.getInstance().resolveAction(this.mContext, url).addParams("floor=comment-" + (position + 1)).start();
    }

    /**
     * Uses the same login and single-vote guards and the same request setup as tread. Only
     * markUseful and the callback type differ.
     */
    void praise(View view, DiscoveryFloorEntity.ListEntity listEntity) {
        if (PatchProxy.proxy(new Object[]{view, listEntity}, this, quickRedirect, false, 31108, new Class[]{View.class, DiscoveryFloorEntity.ListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!LoginHelper.isLoggedIn(this.mContext)) {
            requireLogin();
            return;
        }
        // 已赞或已踩过的评论不能再次操作
        if (listEntity.user_helpful_status == 1) {
            ToastManager.get(this.mContext).show("已经鼓励过啦");
            return;
        }
        if (listEntity.user_useless_status == 1) {
            ToastManager.get(this.mContext).show("已经吐槽过啦");
            return;
        }
        CommentUsefulRequest request = new CommentUsefulRequest(this.mContext, listEntity.product_id, listEntity.main_product_id, listEntity.comment_id);
        request.markUseful();
        request.setPositive("1".equals(listEntity.comment_type));
        view.setEnabled(false);
        request.asyncRequest(new VoteHelpfulCallback(this, view, request, listEntity));
    }

    final void requireLogin() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31110, new Class[0], Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().resolveAction(this.mContext, "login://").startForResult(4132);
        }
    }

    /**
     * Turns a count into display text, and only a zero count shows the suffix. 1 to 9999, and any
     * negative count, give a leading space plus the plain number. 10000 to 998999 give a leading
     * space, the count in units of ten thousand with one decimal, and "万". 999000 and above give
     * "99万+".
     */
    private String formatCount(int count, String suffix) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{count, suffix}, this, quickRedirect, false, 31111, new Class[]{Integer.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (count == 0) {
            return suffix;
        } else {
            // Examples: 5 gives " 5"; 15000 gives 1.5 and " 1.5万"; 998999 gives 99.8999, formatted
            // as " 99.9万"; 1000000 gives "99万+".
            if (9999 >= count || count >= 999000) {
                return count >= 999000 ? "99万+" : " " + count;
            }
            return " " + new DecimalFormat("0.0").format(((float) count) / 10000.0f) + "万";
        }
    }
}
