package com.dangdang.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.product.adapter.ProductCommentAdapter;
import com.dangdang.buy2.widget.ExpandableTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MyBookReviewListAdapter extends SuperAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Like-button icon for reviews the user has not marked helpful; loaded once in the
     * constructor.
     */
    private Drawable noPraiseIcon;
    private String sourceTag;
    private Drawable praiseIcon;
    /**
     * Colors for the like count: likedColor when the user marked the review helpful, normalColor
     * otherwise.
     */
    private int likedColor;
    private int normalColor;

    /**
     * The checks run in order and each one ends the method. With no login the login page opens for
     * result 16. A prior helpful vote or a prior useless vote shows a toast. Only a review with
     * neither vote gets a useful request.
     */
    static void handleLikeClick(MyBookReviewListAdapter adapter, View view, CommunityBookReview review) {
        if (PatchProxy.proxy(new Object[]{view, review}, adapter, changeQuickRedirect, false, 686,
                new Class[]{View.class, CommunityBookReview.class}, Void.TYPE).isSupported) {
            return;
        }
        // 未登录时跳转登录页
        if (!LoginHelper.isLoggedIn(adapter.mContext)) {
            if (!PatchProxy.proxy(new Object[0], adapter, changeQuickRedirect, false, 687, new Class[0], Void.TYPE).isSupported) {
                UrlDispatcher.getInstance().build(adapter.mContext, "login://").startForResult(16);
            }
            return;
        }
        if (review.user_helpful_status == 1) {
            ToastManager.with(adapter.mContext).show("\u5df2\u7ecf\u9f13\u52b1\u8fc7\u5566");
            return;
        }
        if (review.user_useless_status == 1) {
            ToastManager.with(adapter.mContext).show("\u5df2\u7ecf\u5410\u69fd\u8fc7\u5566");
            return;
        }
        WhetherUsefulRequest praiseRequest = new WhetherUsefulRequest(adapter.mContext, review.product_id,
                review.main_product_id, review.comment_id);
        praiseRequest.markUseful();
        // The view is disabled before the async request so repeated taps cannot send a second
        // vote. It stays disabled unless ReviewVoteCallback, which receives the view, enables it
        // again.
        view.setEnabled(false);
        praiseRequest.asyncRequest(new ReviewVoteCallback(adapter, view, praiseRequest, review));
    }

    static void openReviewDetail(MyBookReviewListAdapter adapter, CommunityBookReview review, int toReply) {
        if (PatchProxy.proxy(new Object[]{review, new Integer(toReply)}, adapter, changeQuickRedirect, false, 685,
                new Class[]{CommunityBookReview.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String url = new StringBuilder("reviewdetail://pid=").append(review.product_id).append("&mpid=")
                .append(review.main_product_id).append("&orderid=").append(review.order_id).append("&cpath=")
                .append(review.category_path).append("&custid=").append(review.customer_id).append("&toreply=")
                .append(toReply).append("&islong=").append(review.isLong ? "1" : "0").append("&commentid=")
                .append(review.comment_id).toString();
        UrlDispatcher.getInstance().build(adapter.mContext, url).withRequestCode(1893).start();
    }

    @Override
    public void onBind(Object viewHolder, int viewType, int position, Object data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewHolder, new Integer(viewType), new Integer(position), data}, this, changeQuickRedirect, false, 684, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CommunityBookReview.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        CommunityBookReview wrapper = (CommunityBookReview) data;
        final SuperViewHolder superViewHolder = (SuperViewHolder) viewHolder;
        // Short reviews hide the title view, but its text is still set, so a recycled row never
        // keeps an older title.
        if (wrapper.isLong) {
            superViewHolder.setVisibility(R.id.tv_comment_title, View.VISIBLE);
            superViewHolder.setText(R.id.tv_comment_title, wrapper.title);
        } else {
            superViewHolder.setVisibility(R.id.tv_comment_title, View.GONE);
            superViewHolder.setText(R.id.tv_comment_title, wrapper.title);
        }
        // The score is parsed twice: truncated for the number and halved for the rating bar, so
        // "8.6" shows "8" and 4.3 stars. A score that is not a number throws
        // NumberFormatException.
        superViewHolder.setText(R.id.tv_comment_score, ((int) Float.parseFloat(wrapper.score)) + "");
        superViewHolder.setRating(R.id.rb_review, Float.parseFloat(wrapper.score) / 2);
        superViewHolder.setText(R.id.tv_like, formatCount(wrapper.total_helpful_num, ""));
        superViewHolder.setText(R.id.tv_write_review, formatCount(wrapper.total_reply_num, ""));

        final TextView likeView = (TextView) superViewHolder.getView(R.id.tv_like);
        // Icon and color follow user_helpful_status, and only the value 1 counts as liked.
        final Drawable likeIcon = wrapper.user_helpful_status == 1 ? praiseIcon : noPraiseIcon;
        int textColor = wrapper.user_helpful_status == 1 ? likedColor : normalColor;
        likeView.setCompoundDrawablesWithIntrinsicBounds(likeIcon, null, null, null);
        likeView.setTextColor(textColor);
        // 评论
        superViewHolder.setOnClickListener(R.id.tv_write_review, new HelpfulClickListener(this, wrapper));

        final ExpandableTextView contentView = (ExpandableTextView) superViewHolder.getView(R.id.tv_review);
        // Long reviews use setText and short ones use setTextAndReset, both with the same content
        // span.
        if (wrapper.isLong) {
            contentView.setText(ProductCommentAdapter.buildContentSpan(mContext, wrapper.content, "".equals(wrapper.is_top), "".equals(wrapper.is_wonderful)));
        } else {
            contentView.setTextAndReset(ProductCommentAdapter.buildContentSpan(mContext, wrapper.content, "".equals(wrapper.is_top), "".equals(wrapper.is_wonderful)));
        }

        //展开listener
        contentView.setOnExpandClickListener(new ContentExpandListener(this, wrapper));
        ((TextView) superViewHolder.getView(R.id.tv_title)).setMaxLines(1);
        //设置author
        superViewHolder.setText(R.id.tv_author, TextUtils.isEmpty(wrapper.author_name) ? "暂无作者信息" : wrapper.author_name);
        // 显示商品标题
        superViewHolder.setText(R.id.tv_title, TextUtils.isEmpty(wrapper.product_name) ? "" : wrapper.product_name);
        // 显示商品图片
        ImageLoader.getInstance().load(this.mContext, wrapper.image_url, (ImageView) superViewHolder.getView(R.id.iv_book));
        // The anonymous listener captures this row's review, so like the other listeners it is
        // rebuilt on every bind.
        superViewHolder.setOnClickListener(R.id.rl_product, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlDispatcher.getInstance().resolveAction(mContext, DeepLinkUrls.getProductUrl(wrapper.product_id)).execute();
            }
        });
        // 有用，无用按钮
        superViewHolder.setOnClickListener(R.id.tv_like, new LikeClickListener(this, wrapper));

    }

    /**
     * Returns the zero text for 0. Up to 9999 it returns a leading space plus the count, and above
     * that the count in tens of thousands with one decimal: 42 gives " 42" and 12345 gives " 1.2".
     * Negative counts take the plain form.
     */
    private String formatCount(int count, String zero) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(count), zero}, this, changeQuickRedirect, false, 688, new Class[]{Integer.TYPE, String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        if (count == 0) {
            return zero;
        }
        return count > 9999 ? (" " + new DecimalFormat("0.0").format(((float) count) / 10000.0f) + "") : " " + String.valueOf(count);
    }

    /**
     * Uses a single row layout and a null initial data list. Drawables and colors are resolved
     * here once instead of on every bind.
     */
    public MyBookReviewListAdapter(Context context, String sourceTag) {
        super(context, null, R.layout.my_item_book_review);
        this.sourceTag = sourceTag;
        Resources resources = context.getResources();
        noPraiseIcon = resources.getDrawable(R.drawable.icon_no_praise);
        praiseIcon = resources.getDrawable(R.drawable.icon_praise);
        likedColor = resources.getColor(R.color.product_color_red);
        normalColor = resources.getColor(R.color.product_text_gray);
        // Row clicks go to a ReviewItemClickListener built with this adapter.
        setOnItemClickListener(new ReviewItemClickListener(this));
    }
}
