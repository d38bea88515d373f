/*
 * View holder for one comment row. The constructor finds the views and derives a character
 * threshold from screen width. onBind fills the title, avatar, colours, text and like state, shows
 * the expand control for long comments, and shows the first reply. The like and expand listeners
 * it installs call back into it. The two praise-result methods update model and views, and
 * refreshPraise signals the shared onClickListener. commentItem and position, set at the start of
 * onBind, are the state these callbacks read.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.business.mixpage.component.CommentComponent;
import com.dangdang.business.mixpage.component.ReplyComponent;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 描述：评论ViewHolder
 *
 */
public class MixPageCommentVH extends DDCommonVH {

    public static ChangeQuickRedirect redirect;
    /**
     * This is the comment length, in characters, above which the expand control and fade views
     * show. It is computed once in the constructor.
     */
    private int lineLimit;
    private View rootLayout;
    private View titleLine;
    private TextView titleText;
    private CircleImageView authorHead;
    private TextView authorName;
    private TextView commentTime;
    EasyTextView praiseIcon;
    private TextView praiseNum;
    private View replyLayout;
    private CircleImageView replyHead;
    private TextView replyText;
    /**
     * Package-private so ReplyPraiseClickListener can pass it to the holder's click listener.
     */
    EasyTextView replyPraiseIcon;
    private TextView replyPraiseNum;
    /**
     * Package-private, like the three fields below, so ExpandTextClickListener can hide these
     * views and lift commentText's line cap.
     */
    EasyTextView expandIcon;
    View showView;
    View showBgView;
    TextView commentText;

    /**
     * These are the live params objects of the title line and title text, fetched once in the
     * constructor and changed in setTitle.
     */
    private RelativeLayout.LayoutParams titleLineParams, titleParams;
    /**
     * This is the last bound comment, read by refreshPraise and by ReplyPraiseClickListener for
     * the headline sent with a reply like.
     */
    CommentComponent commentItem;
    private int position;

    public MixPageCommentVH(Context context, View itemView) {
        super(context, itemView);
        rootLayout = itemView.findViewById(R.id.rl_root);
        titleLine = itemView.findViewById(R.id.v_title_line);
        titleText = (TextView) itemView.findViewById(R.id.tv_title);
        authorHead = (CircleImageView) itemView.findViewById(R.id.civ_head);
        authorName = (TextView) itemView.findViewById(R.id.tv_detail_comment_author);
        commentTime = (TextView) itemView.findViewById(R.id.tv_comment_time);
        praiseIcon = (EasyTextView) itemView.findViewById(R.id.etv_comment_praise);
        praiseNum = (TextView) itemView.findViewById(R.id.tv_praise_num);
        replyLayout = itemView.findViewById(R.id.rl_reply);
        replyHead = (CircleImageView) itemView.findViewById(R.id.civ_reply_head);
        replyText = (TextView) itemView.findViewById(R.id.tv_reply);
        replyPraiseIcon = (EasyTextView) itemView.findViewById(R.id.etv_reply_comment_praise);
        replyPraiseNum = (TextView) itemView.findViewById(R.id.tv_praise_reply_num);
        expandIcon = (EasyTextView) itemView.findViewById(R.id.etv_all);
        showView = itemView.findViewById(R.id.v_show);
        showBgView = itemView.findViewById(R.id.v_show_bg);
        commentText = (TextView) itemView.findViewById(R.id.tv_detail_comment);

        // 由可用宽度(dp)计算评论折叠的字数阈值
        int width = context.getResources().getDisplayMetrics().widthPixels - StringUtils.dip2px
                (context, 98);
        // This is a static patch point for the px-to-dp conversion. Unpatched, width is divided by
        // density and rounded; for example, 786 px at density 3.0 gives 262.5, truncated to 262.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, width}, null, redirect, true, 1821,
                new Class[]{Context.class, int.class}, int.class);
        int px = result.isSupported ? ((Integer) result.result).intValue() : (int) (width /
                context.getResources().getDisplayMetrics().density + 0.5f);
        // Worked example: 262 dp gives 262 * 3 / 14 = 56 by integer division. The subtraction
        // below leaves 51, so comments over 51 characters count as long.
        lineLimit = px * 3 / 14;
        lineLimit -= 5;
        titleLineParams = (RelativeLayout.LayoutParams) titleLine.getLayoutParams();
        titleParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        // Top padding is 3 dp in every case; only the bottom padding varies by manufacturer (2 dp,
        // 1 dp or 0), matched case-insensitively.
        String model = Build.MANUFACTURER;
        if ("OPPO".equalsIgnoreCase(model)) {
            expandIcon.setPadding(0, StringUtils.dip2px(context, 3), 0, StringUtils.dip2px(context, 2));
        } else if ("vivo".equalsIgnoreCase(model)) {
            expandIcon.setPadding(0, StringUtils.dip2px(context, 3), 0, StringUtils.dip2px(context, 1));
        } else {
            expandIcon.setPadding(0, StringUtils.dip2px(context, 3), 0, 0);
        }
    }

    @Override
    public void onBind(int position, Object data) {
        CommentComponent item = (CommentComponent) data;
        if (PatchProxy.proxy(new Object[]{position, item}, this, redirect, false, 1822, new
                Class[]{int.class, CommentComponent.class}, void.class).isSupported) {
            return;
        }
        // These are stored before anything else so that callbacks fired from this row read the
        // comment and position of the latest bind.
        commentItem = item;
        this.position = position;
        setTitle(item);
        //头像
        if (!StringUtils.isEmpty(item.getObserverHeadUrl())) {
            ImageLoader.getInstance().load(context, item.getObserverHeadUrl(), authorHead);
        } else {
            authorHead.setImageResource(R.drawable.mix_default_head);
        }
        // When extra is empty, the row and fade backgrounds keep whatever colour an earlier bind
        // gave them.
        if (!StringUtils.isEmpty(item.getExtra())) {
            rootLayout.setBackgroundColor(Color.parseColor(item.getExtra()));
            showBgView.setBackgroundColor(Color.parseColor(item.getExtra()));
            try {
                // The gradient ends insert an alpha byte after '#': "#336699" becomes "#FF336699"
                // (opaque) and "#00336699" (transparent). RIGHT_LEFT puts the opaque end at the
                // right edge.
                StringBuffer startColorBuffer = new StringBuffer(item.getExtra());
                String startColor = startColorBuffer.insert(1, "FF").toString();  // 起始色：完全不透明
                StringBuffer endColorBuffer = new StringBuffer(item.getExtra());
                String endColor = endColorBuffer.insert(1, "00").toString();  // 结束色：完全透明
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation
                        .RIGHT_LEFT, new int[]{Color.parseColor(startColor),
                        Color.parseColor(endColor)});
                showView.setBackground(drawable);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        authorName.setText(item.getObserverName());
        commentTime.setText(item.getObserverTime());
        commentText.setText(item.getObserverContent());
        // icon_font_646 marks a liked comment and icon_font_647 an unliked one; the reply row and
        // both praise callbacks use the same pair.
        praiseIcon.setText(item.getIsPraised().equals("1") ? context.getResources().getString(R.string
                .icon_font_646) : context.getResources().getString(R.string.icon_font_647));
        praiseNum.setText(item.getPraiseCount());
        // A fresh listener per bind captures this item, so clicks after a rebind act on the new
        // comment.
        praiseIcon.setOnClickListener(new CommentPraiseClickListener(this, item));
        // This is a patch point for the expand setup. Unpatched, a 60-character comment against a
        // limit of 51 shows the icon and both fade views, and a shorter one hides all three.
        if (!PatchProxy.proxy(new Object[]{item}, this, redirect, false, 1827, new Class[]{CommentComponent.class}, Void.TYPE).isSupported) {
            expandIcon.setOnClickListener(new ExpandTextClickListener(this));
            if (item.getObserverContent().length() > lineLimit) {
                expandIcon.setVisibility(View.VISIBLE);
                showBgView.setVisibility(View.VISIBLE);
                showView.setVisibility(View.VISIBLE);
            } else {
                expandIcon.setVisibility(View.GONE);
                showBgView.setVisibility(View.GONE);
                showView.setVisibility(View.GONE);
            }
        }

        setReply(item);
    }


    /**
     * 设置标题
     */
    private void setTitle(CommentComponent item) {
        if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 1828, new Class[]{CommentComponent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Expanded wins when both flags are set: it gets 热门评论 with a 20 dp top margin, while
        // pinned alone gets 最新评论 with 30 dp.
        if (item.isExpanded() || item.isPinned()) {
            ViewUtils.show(titleLine);
            ViewUtils.show(titleText);
            titleText.setText(item.isExpanded() ? "热门评论" : "最新评论");
            if (item.isExpanded()) {
                titleLineParams.setMargins(StringUtils.dip2px(context, 15), StringUtils.dip2px(context, 20), 0, 0);
                titleParams.setMargins(StringUtils.dip2px(context, 8), StringUtils.dip2px(context, 20), 0, 0);
            } else {
                titleLineParams.setMargins(StringUtils.dip2px(context, 15), StringUtils.dip2px(context, 30), 0, 0);
                titleParams.setMargins(StringUtils.dip2px(context, 8), StringUtils.dip2px(context, 30), 0, 0);
            }

        } else {
            ViewUtils.hide(titleLine);
            ViewUtils.hide(titleText);
        }
    }

    private void setReply(CommentComponent item) {
        if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 1826, new Class[]{CommentComponent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty replies hide the whole reply area. Otherwise the text is cleared first,
        // because the span below is appended rather than set.
        if (item.getReplies() == null || item.getReplies().size() == 0) {
            ViewUtils.hide(replyLayout);
            return;
        } else {
            replyText.setText("");
        }
        ViewUtils.show(replyLayout);
        // Only the first reply is shown, however many the list holds.
        ReplyComponent replyItem = item.getReplies().get(0);
        if (!StringUtils.isEmpty(replyItem.getReplyHeadUrl())) {
            ImageLoader.getInstance().load(context, replyItem.getReplyHeadUrl(), replyHead);
        } else {
            replyHead.setImageResource(R.drawable.mix_default_head);
        }
        replyPraiseIcon.setText(replyItem.isPraised() ? context.getResources().getString(R.string
                .icon_font_646) : context.getResources().getString(R.string.icon_font_647));
        replyPraiseNum.setText(replyItem.getPraiseCount());

        // The text is name, content and time with no separator. For example, name "Ann", content
        // "hi" and time "1d" make the name bold over 0 to 3 and colour the time over 5 to 7.
        SpannableString span = new SpannableString(replyItem.getReplyName() + replyItem.getReplyContent() + replyItem.getReplyTime
                ());
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, replyItem.getReplyName().length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // #80FFFFFF is white at alpha 0x80, about half opacity.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#80FFFFFF")), replyItem.getReplyName().length() +
                replyItem.getReplyContent().length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        replyText.append(span);
        // The listener captures this reply, but the headline it sends is read from commentItem at
        // click time.
        replyPraiseIcon.setOnClickListener(new ReplyPraiseClickListener(this, replyItem));
    }


    /**
     * This is the completion callback for a comment like. A successful response and error code
     * 123012 are handled alike: the comment is marked liked, and a numeric count goes up by one
     * ("12" becomes "13"), while a non-numeric count stays as is. Any other error shows the
     * server's message.
     */
    void onCommentPraiseResult(final com.dangdang.business.mixpage.request.SetTopicHelpfulRequest request, CommentComponent item) {
        if (PatchProxy.proxy(new Object[]{request, item}, this, redirect, false, 1830, new Class[]{com.dangdang.business.mixpage.request.SetTopicHelpfulRequest.class, CommentComponent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null) return;
        if (request.checkResponse()) {
            item.setIsPraised("1");
            if (StringUtils.isNumeric(item.getPraiseCount()))
                item.setPraiseCount(Integer.parseInt(item.getPraiseCount()) + 1 + "");
            // This notifies the owner before the two views below are refreshed from item.
            refreshPraise();
            praiseNum.setText(item.getPraiseCount());
            praiseIcon.setText(item.getIsPraised().equals("1") ? context.getResources().getString(R.string.icon_font_646) : context.getResources().getString(R.string.icon_font_647));
        } else if (request.getErrorCode() == 123012) {
            item.setIsPraised("1");
            if (StringUtils.isNumeric(item.getPraiseCount()))
                item.setPraiseCount(Integer.parseInt(item.getPraiseCount()) + 1 + "");
            refreshPraise();
            praiseNum.setText(item.getPraiseCount());
            praiseIcon.setText(item.getIsPraised().equals("1") ? context.getResources().getString(R.string.icon_font_646) : context.getResources().getString(R.string.icon_font_647));
        } else {
            ToastManager.getInstance(context).showToast(request.getErrorMsg());
        }
    }

    /**
     * Same flow as onCommentPraiseResult, but for a reply: success or code 123012 calls
     * markPraised and raises a numeric count. refreshPraise still sends the parent commentItem,
     * not the reply.
     */
    void onReplyPraiseResult(final com.dangdang.business.mixpage.request.SetTopicHelpfulRequest request, ReplyComponent replyItem) {
        if (PatchProxy.proxy(new Object[]{request, replyItem}, this, redirect, false, 1829, new Class[]{com.dangdang.business.mixpage.request.SetTopicHelpfulRequest.class, ReplyComponent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null) return;
        if (request.checkResponse()) {
            replyItem.markPraised();
            if (StringUtils.isNumeric(replyItem.getPraiseCount()))
                replyItem.setPraiseCount(Integer.parseInt(replyItem.getPraiseCount()) + 1 + "");
            refreshPraise();
            replyPraiseIcon.setText(replyItem.isPraised() ? context.getResources().getString(R.string.icon_font_646) : context.getResources().getString(R.string.icon_font_647));
            replyPraiseNum.setText(replyItem.getPraiseCount());
        } else if (request.getErrorCode() == 123012) {
            replyItem.markPraised();
            if (StringUtils.isNumeric(replyItem.getPraiseCount()))
                replyItem.setPraiseCount(Integer.parseInt(replyItem.getPraiseCount()) + 1 + "");
            refreshPraise();
            replyPraiseIcon.setText(replyItem.isPraised() ? context.getResources().getString(R.string.icon_font_646) : context.getResources().getString(R.string.icon_font_647));
            replyPraiseNum.setText(replyItem.getPraiseCount());
        } else {
            ToastManager.getInstance(context).showToast(request.getErrorMsg());
        }
    }

    /**
     * Passes a throwaway View to the shared onClickListener. The string tag "RefreshPraise" sets
     * it apart from the real icons passed on clicks, and the keyed tags carry commentItem and
     * position.
     */
    private void refreshPraise() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 1825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 刷新该条评论
        View view = new View(context);
        view.setTag("RefreshPraise");
        // View.setTag(int, Object) rejects keys whose top byte is below 2. Integer.MIN_VALUE and
        // Integer.MAX_VALUE have top bytes 0x80 and 0x7F, so both pass, while small integers would
        // throw.
        view.setTag(Integer.MIN_VALUE, commentItem);
        view.setTag(Integer.MAX_VALUE, position);
        onClickListener.onClick(view);
    }
}
