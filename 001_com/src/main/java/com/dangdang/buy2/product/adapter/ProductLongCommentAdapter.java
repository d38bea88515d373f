/*
 * Binds long product comments into a SuperAdapter list and lets the user praise or tread a
 * comment. onBind fills each row from a ProductComment and stores that comment as tags on the
 * clickable views. Click listeners are attached once per holder when the holder is created. A vote
 * needs login: when logged out, the login page is opened for a result and the vote is remembered
 * so retryPendingVote can replay it. The icons and colors for both vote states are loaded once in
 * the constructor.
 */
package com.dangdang.buy2.product.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductComment;
import com.dangdang.request.CommentVoteTask;

import java.text.DecimalFormat;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ProductLongCommentAdapter extends SuperAdapter {
    private Drawable noPraiseDrawable;
    private Drawable praiseDrawable;
    private Drawable noTreadDrawable;
    private Drawable treadDrawable;
    private int highlightColor;
    private int normalColor;
    /**
     * pendingIsTread, pendingComment and pendingView are filled only when praise or tread runs
     * while logged out. retryPendingVote reads them.
     */
    private boolean pendingIsTread;
    private ProductComment pendingComment;
    private View pendingView;

    public ProductLongCommentAdapter(Context context) {
        // Passes the row layout for every item. The four drawables and two colors are resolved
        // once here and reused for every row.
        super(context, null, R.layout.item_product_long_comment);
        this.noPraiseDrawable = context.getResources().getDrawable(R.drawable.icon_no_praise);
        this.praiseDrawable = context.getResources().getDrawable(R.drawable.icon_praise);
        this.noTreadDrawable = context.getResources().getDrawable(R.drawable.icon_no_tread);
        this.treadDrawable = context.getResources().getDrawable(R.drawable.icon_tread);
        this.highlightColor = context.getResources().getColor(R.color.product_color_red);
        this.normalColor = context.getResources().getColor(R.color.product_text_gray);
        ((org.byteam.superadapter.RecyclerSupportAdapter) this).a(new ClickBinder(this));
    }

    @Override
    public final void onBind(Object holderObject, int viewType, int layoutPosition, Object item) {
        SuperViewHolder superViewHolder = (SuperViewHolder) holderObject;
        ProductComment productComment = (ProductComment) item;
        superViewHolder.setText(R.id.tv_comment_title, productComment.title);
        superViewHolder.setText(R.id.tv_comment_username, productComment.cust_name);
        // The four user views carry the comment under the key Integer.MAX_VALUE. The vote and
        // reply views below carry it as their plain tag, so a tapped view can give back its row's
        // comment.
        superViewHolder.setTag(R.id.tv_comment_username, Integer.MAX_VALUE, productComment);
        superViewHolder.setTag(R.id.iv_user_identity, Integer.MAX_VALUE, productComment);
        superViewHolder.setTag(R.id.riv_comment_user, Integer.MAX_VALUE, productComment);
        superViewHolder.setTag(R.id.tv_user_desc, Integer.MAX_VALUE, productComment);
        if (TextUtils.isEmpty(productComment.customer_identity_url)) {
            superViewHolder.setVisibility(R.id.iv_user_identity, 8);
        } else {
            superViewHolder.setVisibility(R.id.iv_user_identity, 0);
            ImageLoader.getInstance().load(getContext(), productComment.customer_identity_url, (ImageView) superViewHolder.getView(R.id.iv_user_identity));
        }
        ImageLoader.getInstance().load(getContext(), productComment.cust_logo, (ImageView) superViewHolder.getView(R.id.riv_comment_user));
        // score is parsed as a float for the rating bar. The text doubles and truncates it: "4.5"
        // gives 9分, and "4.3" gives 8分 because 8.6 is cut to 8.
        superViewHolder.setRating(R.id.rb_comment, Float.parseFloat(productComment.score));
        superViewHolder.setText(R.id.tv_comment_score, (int) (Float.parseFloat(productComment.score) * 2.0f) + "分");
        if (TextUtils.isEmpty(productComment.cust_desc)) {
            superViewHolder.setVisibility(R.id.tv_user_desc, 8);
        } else {
            superViewHolder.setVisibility(R.id.tv_user_desc, 0);
            superViewHolder.setText(R.id.tv_user_desc, productComment.cust_desc);
        }
        Context context = this.f;
        CharSequence charSequence = productComment.content;
        boolean isTop = "1".equals(productComment.is_top);
        boolean isWonderful = "1".equals(productComment.is_wonderful);
        // Empty content becomes null text. When both flags are "1", the top badge is used. For
        // content 好书 the builder holds 1好书, and the ImageSpan covers index 0 to 1 (flag 33 is
        // exclusive at both ends).
        if (TextUtils.isEmpty(charSequence)) {
            charSequence = null;
        } else if (isTop || isWonderful) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
            // placeholder character that the badge icon is drawn over
            spannableStringBuilder.insert(0, "1");
            int iconResId = isTop ? R.drawable.comment_icon_top : R.drawable.comment_icon_wonderful;
            spannableStringBuilder.setSpan(new ImageSpan(context, iconResId), 0, 1, 33);
            charSequence = spannableStringBuilder;
        }
        superViewHolder.setText(R.id.tv_comment_content, charSequence);
        // Each vote view's icon and text color follow the current user's status for that vote: the
        // highlight color when set, the normal color otherwise.
        Drawable drawable = productComment.user_helpful_status ? this.praiseDrawable : this.noPraiseDrawable;
        Drawable drawable2 = productComment.user_useless_status ? this.treadDrawable : this.noTreadDrawable;
        int praiseColor = productComment.user_helpful_status ? this.highlightColor : this.normalColor;
        int treadColor = productComment.user_useless_status ? this.highlightColor : this.normalColor;
        // A count of 0 shows the label instead of a number, so the view reads 赞, 踩 or 回复 after a
        // space.
        String praiseText = formatCount(productComment.total_helpful_num, " 赞");
        String treadText = formatCount(productComment.total_useless_num, " 踩");
        String replyText = formatCount(productComment.total_reply_num, " 回复");
        superViewHolder.setText(R.id.tv_time_praise, praiseText);
        superViewHolder.setText(R.id.tv_time_tread, treadText);
        superViewHolder.setText(R.id.tv_time_reply, replyText);
        superViewHolder.setTag(R.id.tv_time_praise, productComment);
        superViewHolder.setTag(R.id.tv_time_tread, productComment);
        superViewHolder.setTag(R.id.tv_time_reply, productComment);
        superViewHolder.setTextColor(R.id.tv_time_praise, praiseColor);
        superViewHolder.setTextColor(R.id.tv_time_tread, treadColor);
        TextView textView = (TextView) superViewHolder.getView(R.id.tv_time_praise);
        TextView textView2 = (TextView) superViewHolder.getView(R.id.tv_time_tread);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView2.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
    }

    @Override
    public final Object b(View view, ViewGroup viewGroup, int viewType) {
        return a(view, viewGroup, viewType);
    }

    @Override
    public final SuperViewHolder a(View view, ViewGroup viewGroup, int viewType) {
        // The listeners are attached once per created holder, and one user listener is shared by
        // four views. Rebinding a recycled holder changes only the tags those views carry.
        SuperViewHolder holder = super.a(view, viewGroup, viewType);
        View.OnClickListener userClickListener = new UserClickListener(this);
        holder.getView(R.id.tv_comment_username).setOnClickListener(userClickListener);
        holder.getView(R.id.iv_user_identity).setOnClickListener(userClickListener);
        holder.getView(R.id.riv_comment_user).setOnClickListener(userClickListener);
        holder.getView(R.id.tv_user_desc).setOnClickListener(userClickListener);
        View.OnClickListener praiseClickListener = new PraiseClickListener(this);
        View.OnClickListener treadClickListener = new TreadClickListener(this);
        View.OnClickListener replyClickListener = new ReplyClickListener(this);
        holder.getView(R.id.tv_time_praise).setOnClickListener(praiseClickListener);
        holder.getView(R.id.tv_time_tread).setOnClickListener(treadClickListener);
        holder.getView(R.id.tv_time_reply).setOnClickListener(replyClickListener);
        return holder;
    }

    /**
     * Counts 1 to 9999 show as they are after a space, as in " 123". Counts 10000 to 998999 are
     * divided by 10000 and shown to one decimal, so 12345 gives " 1.2万" and 998999 gives " 99.9万".
     * Counts of 999000 and above give "99万+" with no space.
     */
    private static String formatCount(int count, String str) {
        if (count != 0) {
            if (9999 < count && count < 999000) {
                return " " + new DecimalFormat("0.0").format(((float) count) / 10000.0f) + "万";
            } else if (count >= 999000) {
                return "99万+";
            } else {
                return " " + count;
            }
        }
        return str;
    }

    private void praise(View view, ProductComment productComment) {
        if (LoginHelper.isLoggedIn(this.f)) {
            CommentVoteTask commentVoteTask;
            // An existing vote in either direction blocks both kinds of vote. A praised comment
            // cannot be trodden and a trodden one cannot be praised; each case only shows a toast.
            if (productComment.user_helpful_status) {
                ToastManager.getInstance(this.f).show("已经鼓励过啦");
                return;
            } else if (productComment.user_useless_status) {
                ToastManager.getInstance(this.f).show("已经吐槽过啦");
                return;
            } else {
                commentVoteTask = new CommentVoteTask(this.f, productComment.product_id, productComment.main_product_id, productComment.comment_id);
                commentVoteTask.setPraiseType();
                commentVoteTask.setShowLoading(true);
                // The tapped view is disabled before the request starts, so it cannot be tapped
                // again while the request runs. The callback receives the view, the task and the
                // comment.
                view.setEnabled(false);
                commentVoteTask.asyncRequest(new PraiseCallback(this, view, commentVoteTask, productComment));
                return;
            }
        }
        // When logged out, this opens login for a result with code 2017 and remembers the vote as
        // a praise for retryPendingVote.
        toLogin();
        this.pendingIsTread = false;
        this.pendingComment = productComment;
        this.pendingView = view;
    }

    private void toLogin() {
        UrlDispatcher.getInstance().route(this.f, "login://").launchForResult(2017);
    }

    /**
     * Mirrors praise, using the tread vote type and TreadCallback. When logged out it remembers
     * the vote as a tread.
     */
    final void tread(View view, ProductComment productComment) {
        if (LoginHelper.isLoggedIn(this.f)) {
            CommentVoteTask commentVoteTask;
            if (productComment.user_helpful_status) {
                ToastManager.getInstance(this.f).show("已经鼓励过啦");
                return;
            } else if (productComment.user_useless_status) {
                ToastManager.getInstance(this.f).show("已经吐槽过啦");
                return;
            } else {
                commentVoteTask = new CommentVoteTask(this.f, productComment.product_id, productComment.main_product_id, productComment.comment_id);
                commentVoteTask.setTreadType();
                commentVoteTask.setShowLoading(true);
                view.setEnabled(false);
                commentVoteTask.asyncRequest(new TreadCallback(this, view, commentVoteTask, productComment));
                return;
            }
        }
        toLogin();
        this.pendingIsTread = true;
        this.pendingComment = productComment;
        this.pendingView = view;
    }

    /** Repeats the vote that was interrupted by the login page. */
    public final void retryPendingVote() {
        // Both pending fields must be set. The replay runs praise or tread again, so the login
        // check repeats: if the user is still logged out, login opens again and the same vote is
        // stored.
        if (this.pendingView == null || this.pendingComment == null) {
            return;
        }
        if (this.pendingIsTread) {
            tread(this.pendingView, this.pendingComment);
        } else {
            praise(this.pendingView, this.pendingComment);
        }
    }
}
