/*
 * Fills a bottom bar from a CommentItemModel: the avatar, two toggle states, three counters, up to
 * two reply preview rows with a count line, a text line and a certification badge. Every
 * constructor calls initViews, which inflates the layout once, looks up the child views and
 * attaches a click listener to each clickable region. bindComment later fills those views and
 * stores the comment, which postActionEvent sends on EventBus together with an action code.
 * Methods and some inner blocks are guarded by Robust PatchProxy checks, and each guarded body or
 * block is skipped when a patch reports that it handled the call.
 */
package com.dangdang.buy2.comment.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.ReplyLimitInfo;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.buy2.comment.model.CommentPictureModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Description :评论底部view
 */

public class CommentBottomView extends LinearLayout {
    /**
     * These view fields are filled by the lookups in initViews. They are null until then, and they
     * stay null if a patch takes over initViews.
     */
    private TextView likeNumTv;
    private EasyTextView replyCountTv;
    private LinearLayout replyContainer;
    private EasyTextView likeTv;
    private EasyTextView followTv;
    private TextView commentNumTv;
    private TextView shareNumTv;
    private ImageView myIconIv;
    private TextView dateTv;
    private ImageView certifiedIv;

    /**
     * 发送底部操作事件
     */
    static void postActionEvent(CommentBottomView view, int action) {
        // Posts a ReplyLimitInfo holding the action code and the view's current comment on the
        // default EventBus. The comment is null until bindComment has run, so events posted
        // earlier carry null. When a patch handles the call, nothing is posted here.
        if (!PatchProxy.proxy(new Object[]{new Integer(action)}, view, changeQuickRedirect, false, 11197, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            EventBus.getDefault().post(new ReplyLimitInfo(action, view.comment));
        }
    }

    public CommentBottomView(Context context) {
        super(context);
        // All three constructors end in initViews, so every instance is inflated and wired however
        // it is created.
        initViews();
    }

    public CommentBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommentBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化
     */
    private void initViews() {
        // If a patch reports that it handled initialisation, this body is skipped and none of the
        // view fields are assigned here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11193, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout is inflated with this view as parent, so the lookups below search the newly
        // inflated children.
        inflate(getContext(), R.layout.comment_detail_bottom_view, this);
        likeTv = (EasyTextView) findViewById(R.id.like_tv);
        likeNumTv = (TextView) findViewById(R.id.like_num_tv);
        commentNumTv = (TextView) findViewById(R.id.comment_num_tv);
        followTv = (EasyTextView) findViewById(R.id.follow_tv);
        shareNumTv = (TextView) findViewById(R.id.share_num_tv);
        replyContainer = (LinearLayout) findViewById(R.id.reply_container);
        replyCountTv = (EasyTextView) findViewById(R.id.reply_count_tv);

        myIconIv = (ImageView) findViewById(R.id.my_icon_iv);
        dateTv = (TextView) findViewById(R.id.date_tv);
        certifiedIv = (ImageView) findViewById(R.id.img_title_user_certified);
        // The reply area and the reply count text get separate listener objects. The avatar, the
        // input field and the four menu regions each get their own listener, and every listener is
        // given this view.
        replyContainer.setOnClickListener(new CommentBottomAction7Listener(this));
        replyCountTv.setOnClickListener(new CommentBottomAction7AltListener(this));
        myIconIv.setOnClickListener(new CommentBottomAction6Listener(this));
        findViewById(R.id.my_comment_et).setOnClickListener(new CommentBottomAction5Listener(this));
        findViewById(R.id.menu_like_layout).setOnClickListener(new CommentBottomClickOne(this));
        findViewById(R.id.menu_comment_layout).setOnClickListener(new CommentBottomClickTwo(this));
        findViewById(R.id.menu_follow_layout).setOnClickListener(new CommentBottomClickThree(this));
        findViewById(R.id.menu_share_layout).setOnClickListener(new CommentBottomClickFour(this));
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by bindComment and read by postActionEvent. It is package-visible and is replaced on
     * each bind rather than cleared.
     */
    CommentItemModel comment;

    /**
     * 绑定评论数据：头像、点赞/评论/分享数、回复列表、日期和认证标识
     */
    public final void bindComment(CommentItemModel comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 11194, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before any view is touched, so it is set even when later blocks are taken over by
        // a patch.
        this.comment = comment;
        // The avatar URL is read only for a logged-in user; otherwise an empty string is handed to
        // the loader.
        String loginImgUrl = DataHelper.isUserLoggedIn(getContext()) ? DataHelper.getLoginImgUrl(getContext()) : "";
        ImageLoader.getInstance().load(getContext(), loginImgUrl, myIconIv);
        // This block and the reply block below can each be patched separately, so a patch can
        // replace one of them while the rest of the binding still runs.
        if (!PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 11195, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            likeTv.setSelected(comment.hasTrait);
            followTv.setSelected(comment.hidden);
            // Counts above zero show as numbers and anything else shows blank text. For example,
            // mediaCount 12 shows "12" and 0 shows nothing.
            likeNumTv.setText(comment.mediaCount > 0 ? comment.mediaCount + "" : "");
            commentNumTv.setText(comment.videoCount > 0 ? comment.videoCount + "" : "");
            shareNumTv.setText(comment.imageCount > 0 ? comment.imageCount + "" : "");
        }
        List<CommentPictureModel> list = comment.itemPictures;
        int i = comment.videoCount;
        if (!PatchProxy.proxy(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, 11196, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The container is cleared on every bind. Without this, rebinding the same view would
            // append new reply rows after the old ones.
            replyContainer.removeAllViews();
            if (ListUtils.isEmpty(list)) {
                replyContainer.setVisibility(GONE);
                replyCountTv.setVisibility(GONE);
            } else {
                // At most two rows are added because j stops at 1. A list of 5 yields rows for
                // items 0 and 1, and a list of 1 yields one row.
                for (int videosCount = list.size(), j = 0; j < videosCount && j <= 1; j++) {
                    // The row is inflated with no parent, so it keeps no layout params from its
                    // XML root. The cast requires that root to be a TextView.
                    TextView anchorDetailRecommenUserTv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.comment_reply_content_view, null);
                    CommentPictureModel anchorDetailRecommenUserModel = list.get(j);
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{anchorDetailRecommenUserModel}, this, changeQuickRedirect, false, 11198, new Class[]{CommentPictureModel.class}, SpannableString.class);
                    SpannableString spannableString;
                    if (proxyResult.isSupported) {
                        spannableString = (SpannableString) proxyResult.result;
                    } else {
                        // Row text is url, then a full-width colon, then caption. When url is
                        // non-empty, only its characters are bolded and coloured #323232: url
                        // "abc" styles positions 0 to 3 and leaves the colon and caption plain.
                        spannableString = new SpannableString(anchorDetailRecommenUserModel.url + "：" + anchorDetailRecommenUserModel.caption);
                        if (!TextUtils.isEmpty(anchorDetailRecommenUserModel.url)) {
                            int length = anchorDetailRecommenUserModel.url.length();
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    anchorDetailRecommenUserTv.setText(spannableString);
                    replyContainer.addView(anchorDetailRecommenUserTv);
                }
                replyContainer.setVisibility(VISIBLE);
                // The count line is built from comment.videoCount rather than the number of rows
                // shown, so it can differ from the two visible rows.
                replyCountTv.setContentText(getContext().getString(R.string.comment_count_desc, String.valueOf(i)));
                replyCountTv.setVisibility(VISIBLE);
            }
        }
        // Anything StringUtils.isEmpty reports as empty shows as blank text.
        dateTv.setText(StringUtils.isEmpty(comment.categoryTitle) ? "" : comment.categoryTitle);
        if (comment.itemCertifiedInfo != null) {
            // An uncertified comment hides the badge and ends the bind. A comment with no
            // certification info also hides the badge, through the else branch.
            if (!comment.itemCertifiedInfo.isCertified) {
                certifiedIv.setVisibility(GONE);
                return;
            }
            certifiedIv.setVisibility(VISIBLE);
            int i3 = comment.itemCertifiedInfo.certifiedType;
            // Types 0 and 1 each load their own drawable. Any other type leaves the badge visible
            // without loading a new image.
            if (i3 == 0) {
                ImageLoader.getInstance().loadResource(getContext(), R.drawable.user_certified_v_icon, certifiedIv);
            } else if (i3 == 1) {
                ImageLoader.getInstance().loadResource(getContext(), R.drawable.company_certified_v_icon, certifiedIv);
            }
        } else {
            certifiedIv.setVisibility(GONE);
        }
    }

}
