/*
 * Shows one reply in a comment's detail list. onBind fills the avatar, certification badge, name,
 * time, like count and icon, and the reply text. When the reply answers another comment, it also
 * fills a quoted line that starts with a colored "@name：" label. handleTitle decides whether this
 * row carries the "全部回复" header. bindEvent stores the model and views as tags on the like icon,
 * the row and the avatar, and gives them the listener held by the base class. buildToReplyComment
 * builds the quoted line, sizing the label span to the name's measured width.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.TagSpan;
import com.dangdang.core.ui.dimen.SpannableBuilder;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.BookCommentDetailReplyModel;
import com.dangdang.discovery.biz.richdiscovery.model.BookCommentDetailToReplyInfoModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * DetailCommentDetailReplyVH，评论详情中回复内容展示
 */
public class DetailCommentDetailReplyVH extends DDCommonVH<BookCommentDetailReplyModel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private View mRootView;
    // 头像
    private CircleImageView imageHeader;
    // 回复人的名字
    private TextView tvReplierName;
    // 回复时间
    private TextView tvCommentTime;
    // 点赞数
    private TextView tvPraiseNum;
    // 点赞的图标
    private EasyTextView etvCommentPraise;
    // 回复评论
    private TextView tvDetailComment;
    // 回复型评论
    private TextView tvDetailCommentReply;
    // title 包括title容器和title 字段
    private View viewTitle;
    private TextView tvReplierTitle;
    // 回复型评论容器，用于隐藏
    private View llDetailCommentReply;
    // 被回复的评论信息，非空时展示回复型评论
    private BookCommentDetailToReplyInfoModel toReplyInfoModel;

    /**
     * Badge for certified users; it stays hidden unless certifiedModel reports isCertified.
     */
    private ImageView imgTitleUserCertified;

    public DetailCommentDetailReplyVH(Context context, View rootView) {
        super(context, rootView);
        mContext = context;
        mRootView = rootView;
        imageHeader = mRootView.findViewById(R.id.civ_head);
        tvReplierName = mRootView.findViewById(R.id.tv_replier_name);
        tvCommentTime = mRootView.findViewById(R.id.tv_comment_time);
        tvPraiseNum = mRootView.findViewById(R.id.tv_praise_num);
        etvCommentPraise = mRootView.findViewById(R.id.etv_comment_praise);
        tvDetailComment = mRootView.findViewById(R.id.tv_detail_comment);
        tvDetailCommentReply = mRootView.findViewById(R.id.tv_detail_comment_reply);
        viewTitle = mRootView.findViewById(R.id.ll_title);
        tvReplierTitle = mRootView.findViewById(R.id.tv_replier_title);
        llDetailCommentReply = mRootView.findViewById(R.id.ll_detail_comment_reply);

        imgTitleUserCertified=mRootView.findViewById(R.id.img_title_user_certified);  //用户认证标识
    }

    @Override
    public void onBind(int position, BookCommentDetailReplyModel model) {
        // A Robust patch that handles the call replaces this body.
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 32926, new Class[]{Integer.TYPE, BookCommentDetailReplyModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model returns before any view is touched.
        if (model == null) {
            return;
        }
        // 处理title
        handleTitle(model);

        // 初始化事件
        bindEvent(model);

        String replierHeadPic = model.replierHeadPic;
        // Only a non-empty avatar URL is passed to the image loader.
        if (!StringUtils.isEmpty(replierHeadPic)) {
            ImageLoader.getInstance().load(mContext, replierHeadPic, imageHeader);
        }

        //用户认证标识：0 个人认证，1 企业认证
        if(model.certifiedModel!=null){
            // The view is made visible before the type is checked. Type 0 loads the user badge and
            // type 1 loads the company badge.
            if(model.certifiedModel.isCertified){
                imgTitleUserCertified.setVisibility(View.VISIBLE);
                if (model.certifiedModel.certifiedType==0){
                    ImageLoader.getInstance().loadResource(mContext, R.drawable.user_certified_v_icon, imgTitleUserCertified);
                }else if (model.certifiedModel.certifiedType==1) {
                    ImageLoader.getInstance().loadResource(mContext, R.drawable.company_certified_v_icon, imgTitleUserCertified);
                }
            }else{
                // Both a false flag and a missing certifiedModel hide the badge, so a reused row
                // does not show one from an earlier reply.
                imgTitleUserCertified.setVisibility(View.GONE);
            }

        } else {
            imgTitleUserCertified.setVisibility(View.GONE);
        }


        String replierName = model.replierName;
        if (!StringUtils.isEmpty(replierName)) {
            tvReplierName.setText(replierName);
        }
        String replyTime = model.replyTime;
        if (!StringUtils.isEmpty(replyTime)) {
            tvCommentTime.setText(replyTime);
        }
        int likeCount = model.likeCount;
        // A count of 0 or less hides the number. For example, likeCount 3 shows "3", while
        // likeCount 0 sets "0" but keeps it hidden.
        ViewUtils.setVisibility(tvPraiseNum, likeCount > 0 ? View.VISIBLE : View.GONE);
        tvPraiseNum.setText(String.valueOf(likeCount));

        int isLike = model.isLike;
        // The like icon is a font glyph set as text, so its state is shown by swapping the string
        // resource and the text color.
        if (isLike == 0) {
            // 未点赞
            etvCommentPraise.setText(R.string.icon_font_647);
            etvCommentPraise.setTextColor(Color.parseColor("#141414"));
        } else if (isLike == 1) {
            // 已经点赞
            etvCommentPraise.setText(R.string.icon_font_646);
            etvCommentPraise.setTextColor(Color.parseColor("#FF5E55"));
        }

        String replyContent = model.replyContent;
        // An empty reply is made INVISIBLE rather than GONE, so the row keeps its space.
        ViewUtils.setVisibility(tvDetailComment, TextUtils.isEmpty(replyContent) ? View.INVISIBLE : View.VISIBLE);
        if (!StringUtils.isEmpty(replyContent)) {
            tvDetailComment.setText(replyContent);
        }

        // 回复型评论
        toReplyInfoModel = model.getToReplyInfoModel();
        // The quoted block's visibility depends only on whether the to-reply model exists, not on
        // whether its fields are filled.
        ViewUtils.setVisibility(llDetailCommentReply, toReplyInfoModel != null ? View.VISIBLE : View.GONE);
        if (toReplyInfoModel != null) {
            String replyName = toReplyInfoModel.getReplyName();
            String replyContentText = toReplyInfoModel.getReplyContent();

            // With both name and content, the name becomes a tagged label, so name abc and content
            // ok give the label "@abc：" followed by "ok". With content but no name, the content is
            // set as plain text.
            if (!StringUtils.isEmpty(replyName) && !StringUtils.isEmpty(replyContentText)) {
                tvDetailCommentReply.setText(buildToReplyComment(mContext, "@" + replyName + "：", replyContentText));
            } else if (StringUtils.isEmpty(replyName) && !StringUtils.isEmpty(replyContentText)) {
                tvDetailCommentReply.setText(replyContentText);
            }
        }
    }

    /**
     * 初始化回调事件
     */
    private void bindEvent(BookCommentDetailReplyModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 32927, new Class[]{BookCommentDetailReplyModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // 点赞事件
        etvCommentPraise.setTag(1);
        // The like icon carries the root view and the model under the MAX_VALUE and MIN_VALUE
        // keys, next to the plain tag 1, for the listener to read.
        etvCommentPraise.setTag(Integer.MAX_VALUE, mRootView);
        etvCommentPraise.setTag(Integer.MIN_VALUE, model);
        // onClickListener is not declared here; it is the one held by DDCommonVH when bindEvent
        // runs.
        etvCommentPraise.setOnClickListener(onClickListener);

        // 回复点击事件
        // 回复已经删除（model.isDelete）不应该响应点击事件
        if (!model.isDelete) {
            // A reply that is not deleted gets the plain tag 2 and its model, and the whole row
            // becomes clickable.
            mRootView.setTag(2);
            mRootView.setTag(Integer.MIN_VALUE, model);
            mRootView.setOnClickListener(onClickListener);
        } else {
            // For a deleted reply, the model tag and the listener are cleared, because a reused
            // row may still hold those of a previous reply.
            mRootView.setTag(Integer.MIN_VALUE, null);
            mRootView.setOnClickListener(null);
        }

        // 用户头像点击事件
        String userJumpUrl = model.userJumpUrl;
        if (!StringUtils.isEmpty(userJumpUrl)) {
            // The jump URL is stored under a resource-id key. An empty URL clears both the tag and
            // the listener for the same reuse reason.
            imageHeader.setTag(R.id.tag_detail_comment_reply_header, userJumpUrl);
            imageHeader.setOnClickListener(onClickListener);
        } else {
            imageHeader.setTag(R.id.tag_detail_comment_reply_header, null);
            imageHeader.setOnClickListener(null);
        }
    }

    /**
     * 处理title
     */
    private void handleTitle(BookCommentDetailReplyModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 32928, new Class[]{BookCommentDetailReplyModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // isShowTitle decides the header for each row, and when shown its text is the fixed
        // "全部回复".
        if (!model.isShowTitle()) {
            ViewUtils.hide(viewTitle);
        } else {
            ViewUtils.show(viewTitle);
            tvReplierTitle.setText("全部回复");
        }
    }

    /**
     * 组装回复评论
     *
     * @return 带名字标签的回复评论
     */
    private CharSequence buildToReplyComment(Context context, String name, String commentContent) {
        // A Robust patch that handles the call supplies the whole result.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, name, commentContent}, this, changeQuickRedirect, false, 32929, new Class[]{Context.class, String.class, String.class}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        // Text size and label height are both 14dp converted to pixels.
        int textSize = StringUtils.dp2px(context, 14);
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        // The name's pixel width at that text size sets the label width, so the colored span
        // matches the measured text.
        int textWidth = (int) paint.measureText(name);
        int height = StringUtils.dp2px(context, 14);
        TagSpan drawable = new TagSpan(context, textWidth, height).setColor(Color.parseColor("#4176B9")).setTextSize((float) textSize);
        // The name goes inside the tag span and the reply content follows as ordinary text; the
        // empty append adds no characters.
        return new SpannableBuilder().tag(drawable).append(name).endTag().append("").append(commentContent).build();
    }
}
