package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AccountHelper;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.request.ReviewVoteRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 类说明：用户的评论
 */
public class AgileUserCommentAdapter extends SuperAdapter<CommunityBookReview> {
    /**
     * Sent as the custid value in the detail route. Until setCustomerId is called it is null,
     * which string concatenation writes as the text "null".
     */
    String customerId;
    /**
     * Shared by every PatchProxy.proxy call in this class. Each call site passes its own method
     * number (6168 to 6171).
     */
    public static ChangeQuickRedirect patchRedirect;

    public AgileUserCommentAdapter(Context context) {
        // Starts with no data list and uses one item layout for every row.
        super(context, null, R.layout.agile_user_comment_item);
    }

    public final void setCustomerId(String str) {
        this.customerId = str;
    }

    // 点赞：未登录先去登录，已赞或已吐槽过则只提示
    final void voteHelpful(View view, CommunityBookReview review, int position) {
        // When PatchProxy reports the call as supported, the replacement has handled it and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{view, review, new Integer(position)}, this, patchRedirect, false, 6169, new Class[]{View.class, CommunityBookReview.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A logged-out user is sent to the login route and no vote request is built.
        if (!AccountHelper.isLoggedIn(g_3)) {
            UrlDispatcher.getInstance().build(g_3, "login://").navigate();
            return;
        }
        // A status of 1 marks an earlier vote. The helpful check runs first, so a review with both
        // flags set shows only the "already encouraged" message.
        if (review.user_helpful_status == 1) {
            ToastManager.with(g_3).show("已经鼓励过啦");
            return;
        }
        if (review.user_useless_status == 1) {
            ToastManager.with(g_3).show("已经吐槽过啦");
            return;
        }
        // Built from the review's product, main product and comment ids, then marked as a helpful
        // vote and flagged long or not to match the review.
        ReviewVoteRequest request = new ReviewVoteRequest(g_3, review.product_id, review.main_product_id, review.comment_id);
        request.markHelpful();
        request.setLongReview(review.isLong);
        // The tapped view is disabled before sending so repeated taps can't queue duplicate votes.
        // That same view is handed to ReviewVoteCallback with the request, review and position.
        view.setEnabled(false);
        request.asyncJsonRequest(new ReviewVoteCallback(this, view, request, review, position));
    }

    /**
     * Navigates to the review detail route. toReply is copied as-is into toreply, isLong becomes 1
     * or 0, and customerId is appended as custid.
     */
    final void openReviewDetail(CommunityBookReview review, int toReply) {
        if (PatchProxy.proxy(new Object[]{review, new Integer(toReply)}, this, patchRedirect, false, 6170, new Class[]{CommunityBookReview.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String url = "reviewdetail://pid=" + review.product_id + "&mpid=" + review.main_product_id
                + "&orderid=" + review.order_id + "&cpath=" + review.category_path
                + "&custid=" + customerId + "&toreply=" + toReply
                + "&islong=" + (review.isLong ? "1" : "0") + "&commentid=" + review.comment_id;
        UrlDispatcher.getInstance().build(g_3, url).navigate();
    }

    /**
     * i2 is the position given to the vote listener. i is used here only in the PatchProxy
     * arguments.
     */
    @Override
    public final void onBind(SuperViewHolder superViewHolder, int i, int i2, CommunityBookReview communityBookReview) {
        Object[] objArr = {superViewHolder, new Integer(i), new Integer(i2), communityBookReview};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = SuperViewHolder.class;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = Integer.TYPE;
        clsArr[3] = CommunityBookReview.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 6168, clsArr, Void.TYPE).isSupported) {
            return;
        }
        superViewHolder.setText(R.id.review_content_tv, communityBookReview.content);
        ImageLoader.getInstance().load(getContext(), communityBookReview.image_url, (ImageView) superViewHolder.getView(R.id.book_img_iv));
        // An empty product name shows nothing, and an empty author name shows a placeholder text
        // instead.
        superViewHolder.setText(R.id.book_name_tv, TextUtils.isEmpty(communityBookReview.product_name) ? "" : communityBookReview.product_name);
        superViewHolder.setText(R.id.book_author_tv, TextUtils.isEmpty(communityBookReview.author_name) ? "暂无作者信息" : communityBookReview.author_name);
        ((RatingBar) superViewHolder.getView(R.id.rb_review)).setRating(NumberParser.toFloat(communityBookReview.score, 0.0f) / 2.0f);
        // The rating bar set above shows the parsed score halved. For example, score "9" gives 4.5
        // stars, and an unparsable score falls back to 0. This label shows the raw score string
        // followed by 分.
        superViewHolder.setText(R.id.tv_comment_score, communityBookReview.score + "分");
        EasyTextView easyTextView = (EasyTextView) superViewHolder.getView(R.id.tv_like);
        // The like count turns red when user_helpful_status is 1 and is grey otherwise.
        easyTextView.setTextColor(Color.parseColor(communityBookReview.user_helpful_status == 1 ? "#df1d1d" : "#4b4b4b"));
        easyTextView.setContentText((CharSequence) formatCount(communityBookReview.total_helpful_num, "赞"));
        EasyTextView easyTextView2 = (EasyTextView) superViewHolder.getView(R.id.tv_write_review);
        easyTextView2.setContentText((CharSequence) formatCount(communityBookReview.total_reply_num, "回复"));
        // Each listener is built with this adapter and the row's review. Only the vote listener
        // also receives the position i2.
        easyTextView.setOnClickListener(new ReviewVoteClickListener(this, communityBookReview, i2));
        easyTextView2.setOnClickListener(new ReviewHelpfulClickListener(this, communityBookReview));
        superViewHolder.setOnClickListener(R.id.book_product_layout, new ReviewProductClickListener(this, communityBookReview));
        // The whole row gets its own listener, separate from the ones on the product block and the
        // two count labels.
        superViewHolder.itemView.setOnClickListener(new ReviewUselessClickListener(this, communityBookReview));
    }

    /**
     * A count of zero returns only the label. Any other count returns the number alone, prefixed
     * by a space. Above 9999 it is shown in 万 with one decimal: 150 gives " 150", 12345 gives "
     * 1.2万", and 10000 gives " 1.0万".
     */
    private String formatCount(int i, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), str}, this, patchRedirect, false, 6171, new Class[]{Integer.TYPE, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (i == 0) {
            return str;
        } else {
            if (i > 9999) {
                return " " + new DecimalFormat("0.0").format(((float) i) / 10000.0f) + "万";
            }
            return " " + String.valueOf(i);
        }
    }
}
