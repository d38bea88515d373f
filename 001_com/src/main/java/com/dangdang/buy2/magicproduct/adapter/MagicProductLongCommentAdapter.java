/*
 * Binds product comments into list rows that show the user, rating, title badge, expandable body,
 * shop reply and praise/reply counters, and sends a mark-helpful request when the praise counter
 * is tapped. onCreate attaches click listeners once per row holder, and onBind then tags the row's
 * views with its ProductComment so those shared listeners can tell which comment was tapped.
 * Praising requires login: without it the adapter opens the login page and keeps the comment and
 * view in its pending fields. Each method first asks PatchProxy whether its method id is
 * redirected; if so it returns the dispatched result and skips the local body.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.widget.CenteredImageSpan;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ExpandableTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductComment;
import com.dangdang.request.CommentHelpfulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MagicProductLongCommentAdapter extends SuperAdapter<ProductComment> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Expanded/collapsed state of each comment body, keyed by layout position; it lives on the
     * adapter so the state survives view recycling.
     */
    private SparseBooleanArray expandStates = new SparseBooleanArray();
    private int highlightColor;
    private int normalColor;
    /**
     * Set when praise was tapped while logged out; together with pendingComment and pendingView,
     * it is the only record of that tap after praise returns.
     */
    boolean loginPending;
    ProductComment pendingComment;
    View pendingView;

    /**
     * Handles a praise tap, checking login, then a prior "helpful" vote, then a prior "useless"
     * vote, each of which stops the request with a toast or a login redirect.
     */
    void praise(View view, ProductComment comment) {
        if (PatchProxy.isSupport(new Object[]{view, comment}, this, patchRedirect, false, 18028, new Class[]{View.class, ProductComment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, comment}, this, patchRedirect, false, 18028, new Class[]{View.class, ProductComment.class}, Void.TYPE);
            return;
        }
        // The pending fields are written after the login page is opened, and nothing is sent to
        // the server in this branch.
        if (!LoginHelper.isLoggedIn(this.mContext)) {
            goToLogin();
            this.loginPending = true;
            this.pendingComment = comment;
            this.pendingView = view;
            return;
        }
        // A comment already voted either way cannot be praised; the helpful check comes first, so
        // a comment with both flags shows the "already encouraged" toast.
        if (comment.user_helpful_status) {
            ToastManager.getInstance(this.mContext).show("已经鼓励过啦");
            return;
        }
        if (comment.user_useless_status) {
            ToastManager.getInstance(this.mContext).show("已经吐槽过啦");
            return;
        }
        CommentHelpfulRequest request = new CommentHelpfulRequest(this.mContext, comment.product_id, comment.main_product_id, comment.comment_id);
        request.markHelpful();
        request.setShowProgress(true);
        // Disabled before the async call so a second tap cannot start another request while this
        // one is in flight; the view, request and comment all go to PraiseResultCallback.
        view.setEnabled(false);
        request.asyncRequest(new PraiseResultCallback(this, view, request, comment));
    }

    private void goToLogin() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 18027, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 18027, new Class[0], Void.TYPE);
            return;
        }
        // Opens the login route through the dispatcher and starts it for a result with request
        // code 2017.
        UrlDispatcher.getInstance().open(this.mContext, "login://").startForResult(2017);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ProductComment item) {
        if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(layoutPosition), item}, this, patchRedirect, false, 18024, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ProductComment.class}, Void.TYPE).isSupported) {
            // Records the row position on the model itself, so anything holding the item can find
            // its row.
            item.index = layoutPosition;
            holder.setText(R.id.tv_comment_username, item.cust_name);
            // The four user-area views share one listener created in onCreate, so each carries the
            // item under the tag key Integer.MAX_VALUE to identify the row.
            holder.setTag(R.id.tv_comment_username, Integer.MAX_VALUE, item);
            holder.setTag(R.id.iv_user_identity, Integer.MAX_VALUE, item);
            holder.setTag(R.id.riv_comment_user, Integer.MAX_VALUE, item);
            holder.setTag(R.id.tv_user_desc, Integer.MAX_VALUE, item);
            // Visibility 8 is View.GONE and 0 is View.VISIBLE; the identity badge is hidden when
            // no badge URL is present.
            if (TextUtils.isEmpty(item.customer_identity_url)) {
                holder.setVisibility(R.id.iv_user_identity, 8);
            } else {
                holder.setVisibility(R.id.iv_user_identity, 0);
                ImageLoader.getInstance().loadImage(getContext(), item.customer_identity_url, (ImageView) holder.getView(R.id.iv_user_identity));
            }
            ImageLoader.getInstance().loadImage(getContext(), item.cust_logo, (ImageView) holder.getView(R.id.riv_comment_user));
            ((CustomRatingBar) holder.getView(R.id.rb_comment)).setRating(NumberParser.parseFloat(item.score));
            // The displayed score is the parsed rating doubled and truncated, e.g. "4.5" gives 9
            // and "3.7" gives 7 (7.4 truncated).
            holder.setText(R.id.tv_comment_score, "" + ((int) (NumberParser.parseFloat(item.score) * 2.0f)));
            holder.setText(R.id.tv_comment_time, item.creation_date);
            holder.setText(R.id.tv_comment_title, buildTitle((Context) this.mContext, item.title, "1".equals(item.is_top), "1".equals(item.is_wonderful)));
            ExpandableTextView tvExpandableTextView = (ExpandableTextView) holder.getView(R.id.tv_comment_content);
            // Passing the shared state array and the position lets the view restore whether this
            // comment was expanded.
            tvExpandableTextView.setContent(item.content, this.expandStates, layoutPosition);
            tvExpandableTextView.setTag(item);

            // The praise icon and count turn to the highlight color only when the current user has
            // already marked this comment helpful.
            int praiseTextColor = item.user_helpful_status ? this.highlightColor : this.normalColor;
            // formatCount with a zero count returns just the label, e.g. 0 gives " 赞"; otherwise
            // it returns the formatted number alone.
            String praiseText = formatCount(item.total_helpful_num, " 赞");
            formatCount(item.total_useless_num, " 踩");
            String replyText = formatCount(item.total_reply_num, " 回复");

            if (!TextUtils.isEmpty(item.shop_reply_content)) {
                holder.setVisibility(R.id.tv_shop_reply, 0);
                holder.setText(R.id.tv_shop_reply, item.shop_reply_content);
            } else {
                holder.setVisibility(R.id.tv_shop_reply, 8);
            }
            ((EasyTextView) holder.getView(R.id.tv_time_praise))
                    .iconText(getContext().getString(R.string.icon_font_like)).iconColor(praiseTextColor)
                    .contentText(praiseText).contentColor(praiseTextColor).apply();
            EasyTextView etvReplyTextView = (EasyTextView) holder.getView(R.id.tv_time_reply);
            etvReplyTextView.iconText(getContext().getString(R.string.icon_font_605)).iconColor(this.normalColor)
                    .contentText(replyText).contentColor(this.normalColor).apply();
            etvReplyTextView.setTextColor(praiseTextColor);
            // Praise and reply views carry the item as their plain tag for the listeners attached
            // in onCreate.
            holder.setTag(R.id.tv_time_praise, item);
            holder.setTag(R.id.tv_time_reply, item);
        }
    }

    @Override
    public SuperViewHolder onCreate(View itemView, ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{itemView, parent, new Integer(viewType)}, this, patchRedirect, false, 18023, new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class)) {
            return (SuperViewHolder) PatchProxy.accessDispatch(new Object[]{itemView, parent, new Integer(viewType)}, this, patchRedirect, false, 18023, new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        }
        // Listeners are created here, once per holder rather than on every bind, and find the
        // current item through view tags set in onBind.
        SuperViewHolder holder = super.onCreate(itemView, parent, viewType);
        CommunityClickListener communityClickListener = new CommunityClickListener(this);
        holder.getView(R.id.tv_comment_username).setOnClickListener(communityClickListener);
        holder.getView(R.id.iv_user_identity).setOnClickListener(communityClickListener);
        holder.getView(R.id.riv_comment_user).setOnClickListener(communityClickListener);
        holder.getView(R.id.tv_user_desc).setOnClickListener(communityClickListener);
        LongCommentClickListener listener = new LongCommentClickListener(this);
        ReviewDetailClickListener reviewClickListener = new ReviewDetailClickListener(this);
        LongCommentClickListener2 contentListener = new LongCommentClickListener2(this);
        holder.getView(R.id.tv_time_praise).setOnClickListener(listener);
        holder.getView(R.id.tv_time_reply).setOnClickListener(reviewClickListener);
        ExpandableTextView expandableTextView = (ExpandableTextView) holder.getView(R.id.tv_comment_content);
        // The expand listener receives taps on the body; the body view's tag is set to the item in
        // onBind.
        expandableTextView.setExpandHint("阅读更多");
        expandableTextView.setExpandListener(contentListener);
        return holder;
    }

    /**
     * Returns null for an empty title, the plain title when it has no badge, and otherwise a
     * spanned copy with one badge; the top badge wins when both flags are set.
     */
    private CharSequence buildTitle(Context context, String title, boolean isTop, boolean isWonderful) {
        if (PatchProxy.isSupport(new Object[]{context, title, new Byte(isTop ? (byte) 1 : 0), new Byte(isWonderful ? (byte) 1 : 0)}, this, patchRedirect, false, 18026, new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{context, title, new Byte(isTop ? (byte) 1 : 0), new Byte(isWonderful ? (byte) 1 : 0)}, this, patchRedirect, false, 18026, new Class[]{Context.class, String.class, Boolean.TYPE, Boolean.TYPE}, CharSequence.class);
        } else if (TextUtils.isEmpty(title)) {
            return null;
        } else {
            if (!isTop && !isWonderful) {
                return title;
            }
            // The leading placeholder character is replaced by the badge icon
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder(title);
            // Prepends a placeholder and a space, so "Good" becomes "1 Good"; the span then covers
            // only index 0 to 1.
            titleBuilder.insert(0, "1 ");
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not join
            // the image span.
            titleBuilder.setSpan(new CenteredImageSpan(context, isTop ? R.drawable.magic_comment_icon_top : R.drawable.magic_comment_icon_wonderful), 0, 1, 33);
            return titleBuilder;
        }
    }

    /**
     * Formats a counter: 0 gives the pad label, 1 to 9999 gives " " plus the number, 10000 up to
     * 998999 gives tenths of ten-thousands, and 999000 or more gives "99万+".
     */
    private String formatCount(int count, String pad) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count), pad}, this, patchRedirect, false, 18025, new Class[]{Integer.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(count), pad}, this, patchRedirect, false, 18025, new Class[]{Integer.TYPE, String.class}, String.class);
        } else if (count == 0) {
            return pad;
        } else {
            String suffix;
            if (9999 < count && count < 999000) {
                // Example: 12345 / 10000 = 1.2345, formatted with one decimal as "1.2", giving "
                // 1.2万".
                suffix = " " + new DecimalFormat("0.0").format(((float) count) / 10000.0f) + "万";
            } else if (count >= 999000) {
                suffix = "99万+";
            } else {
                suffix = " " + count;
            }
            return suffix;
        }
    }

    protected MagicProductLongCommentAdapter() {
        // Builds the base adapter with a null context, a null list and layout id 0.
        super((Context) null, (List) null, 0);
    }
}
