/*
 * Binds the rows of a reply list. A row whose item reports isEmpty() == 1 shows only a placeholder
 * message. Any other row shows the replier's name, date, optional identity badge, avatar, reply
 * text and like count, and a reply aimed at another customer gets that customer's name prefixed,
 * underlined and made clickable. The reply text, write-reply and like views share one click
 * listener supplied through setClickListener, which must be set before rows bind because each view
 * receives the field's value at bind time. That listener tells rows apart by the tags set during
 * binding: customer id, the name under key Integer.MAX_VALUE, and the whole item.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.loginplug.link.SpanMovementMethod;
import com.dangdang.model.PublishBookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class PublishBookDetailAdapter extends SuperAdapter<PublishBookCommentList.ReplyListEntity> {
    public static ChangeQuickRedirect quickRedirect;
    private View.OnClickListener clickListener;
    private Drawable noPraiseIcon;
    private Drawable praiseIcon;

    public PublishBookDetailAdapter(Context context, IMulItemViewType<PublishBookCommentList.ReplyListEntity> multiTypeSupport) {
        super(context, null, multiTypeSupport);
        // Both like-state drawables are loaded once here and reused for every row instead of on
        // each bind.
        noPraiseIcon = mContext.getResources().getDrawable(R.drawable.icon_no_praise);
        praiseIcon = mContext.getResources().getDrawable(R.drawable.icon_praise);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, PublishBookCommentList.ReplyListEntity item) {
        // When Robust has a replacement registered for this method, that code runs and the rest of
        // the body is skipped; the same guard heads many methods in these files.
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, quickRedirect, false, 964, new Class[]{SuperViewHolder.class, int.class, int.class, PublishBookCommentList.ReplyListEntity.class}, void.class).isSupported) {
            return;
        }
        // isEmpty() yields an int flag, and only the value 1 selects the placeholder; any other
        // value binds a full reply.
        if (item.isEmpty() == 1) {
            setEmpty(holder);
        } else {
            if (PatchProxy.proxy(new Object[]{holder, item}, this, quickRedirect, false, 966, new Class[]{SuperViewHolder.class, PublishBookCommentList.ReplyListEntity.class}, void.class).isSupported) {
                return;
            }
            holder.setText(R.id.tv_name, item.getCustomer_name())
                    .setText(R.id.tv_date, item.getCreation_date());

            // Visibility is set in both branches because holders are recycled, so a row without an
            // identity URL must hide an icon left visible by a previous item.
            if (TextUtils.isEmpty(item.getCustomer_identity_url())) {
                holder.setVisibility(R.id.iv_icon, View.GONE);
            } else {
                holder.setVisibility(R.id.iv_icon, View.VISIBLE);
                ImageLoader.getInstance().load(mContext, item.getCustomer_identity_url(), (ImageView) holder.getView(R.id.iv_icon));
            }
            holder.setOnClickListener(R.id.tv_name, new CommentAuthorClickListener(this, item));
            holder.setOnClickListener(R.id.iv_header, new ReplyAuthorClickListener(this, item));
            setTvContext(holder, item);
            ImageLoader.getInstance().load(mContext, item.getCustomer_logo(), (ImageView) holder.getView(R.id.iv_header));

        }
    }

    /**
     * 无回复时的提示
     */
    private void setEmpty(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, quickRedirect, false, 965, new Class[]{SuperViewHolder.class}, void.class).isSupported) {
            return;
        }
        holder.setText(R.id.tv_empty, "好遗憾，还没有人回复呢~");
    }


    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 判断回复显示样式
     */
    private void setTvContext(SuperViewHolder holder, PublishBookCommentList.ReplyListEntity item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, quickRedirect, false, 967, new Class[]{SuperViewHolder.class, PublishBookCommentList.ReplyListEntity.class}, void.class).isSupported) {
            return;
        }
        final String replied_customer_name = item.getReplied_customer_name();
        String commentContent = item.getContent();
        if (TextUtils.isEmpty(replied_customer_name)) {
            holder.setText(R.id.tv_reply_content, commentContent);
        } else {
            TextView textView = (TextView) holder.getView(R.id.tv_reply_content);
            // Clickable spans only receive taps through the text view's movement method, so one is
            // installed before the spanned text is set.
            textView.setMovementMethod(SpanMovementMethod.getInstance());
            // For example, replied name "Ann" and content "ok" give "回复Ann:ok". The two-character
            // prefix is why both spans start at 2 and end at name length + 2, here covering [2,5),
            // exactly the name.
            SpannableString sp_issue = new SpannableString("回复" + replied_customer_name + ":" + commentContent);
            sp_issue.setSpan(new UnderlineSpan(), 2, replied_customer_name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//下划线
            sp_issue.setSpan(new ReplyClickableSpan(this, mContext.getResources().getColor(R.color.blue_credit_link), mContext.getResources().getColor(R.color.blue_credit_link), item, holder), 2, replied_customer_name.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.setText(R.id.tv_reply_content, sp_issue);
        }
        // These tags are what the shared listener reads: the customer id as the plain tag of the
        // reply-content and write-reply views, the whole item on the like view, and the customer
        // name under key Integer.MAX_VALUE.
        holder.setTag(R.id.tv_reply_content, (Object) item.getCustomer_id());
        holder.setTag(R.id.tv_write_reply, (Object) item.getCustomer_id());

        holder.setTag(R.id.tv_like_reply, item);
        holder.setTag(R.id.tv_reply_content, Integer.MAX_VALUE, item.getCustomer_name());
        holder.setTag(R.id.tv_write_reply, Integer.MAX_VALUE, item.getCustomer_name());

        /*回复*/
        holder.setOnClickListener(R.id.tv_reply_content, clickListener);
        // likeNum must be a decimal integer string, since Integer.valueOf throws
        // NumberFormatException for null or non-numeric text.
        int likeNum = Integer.valueOf(item.likeNum);
        holder.setText(R.id.tv_like_reply, getLikeNum(likeNum, " 赞"));//点赞
        // Only the exact string "1" shows the filled praise icon and anything else shows the empty
        // one; a null isLiked would throw here.
        if (item.isLiked.equals("1")) {
            ((TextView) holder.getView(R.id.tv_like_reply)).setCompoundDrawablesWithIntrinsicBounds(praiseIcon, null, null, null);
        } else {
            ((TextView) holder.getView(R.id.tv_like_reply)).setCompoundDrawablesWithIntrinsicBounds(noPraiseIcon, null, null, null);
        }

        holder.setOnClickListener(R.id.tv_write_reply, clickListener);
        holder.setOnClickListener(R.id.tv_like_reply, clickListener);
    }

    /**
     * Turns a like count into label text. A count of 0 gives " 赞". A count above 9999 is shown in
     * units of 10,000 with one decimal: 12345 / 10000 = 1.2345, formatted with "0.0" as "1.2",
     * gives " 1.2万". Any other count is the number itself, so 42 gives " 42".
     */
    private String getLikeNum(int likeNum, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{likeNum, str}, this, quickRedirect, false, 968, new Class[]{int.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (likeNum == 0)
            str = " 赞";
        else if (likeNum > 9999)
            str = " " + new DecimalFormat("0.0").format((float) likeNum / 10000) + "万";
        else
            str = " " + likeNum;
        return str;
    }
}
