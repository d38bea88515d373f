/*
 * Binds one comment floor of a rich discovery detail page: onBind takes the floor's comment model
 * and fills the commenter's avatar, badge, name, text, time and praise control, then shows up to
 * two reply rows and an expand counter when there are more replies. initEvent runs at the end of
 * each bind. It tags views with the current model and click data for the listener given through
 * injectCallback, and it posts a layout check whose result goes through commentHandler to show or
 * hide the full-text toggle. setPraise sends a praise request for whichever model a praise view
 * carries. On success it raises that model's count and refreshes the view if the view still shows
 * the same model. The holder is reused across binds, so onBind resets the collapsed state every
 * time.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailCommentModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailReplyModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.transform.DefaultPortraitOptions;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @Description 发现详情 评论模块
 */
public class RichDetailCommentVH extends RichDetailComponentVH<RichDetailFloorModel> {

    /**
     * Every method here first asks PatchProxy whether a patch registered through this field
     * replaces it. When the result reports isSupported, the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Comment model of the current bind. initEvent and the click listeners read it, so it must be
     * set before initEvent runs.
     */
    RichDetailCommentModel richDetailCommentModel;
    RichDetailFloorModel richDetailFloorModel;
    private View view;
    private CircleImageView civRichHead;
    private TextView tvDetailCommentAuthor, tvDetailCommentReply;
    TextView tvDetailCommentAll;
    EasyTextView etvDetailCommentPraise;
    TextView tvDetailComment;
    private View vNote;
    private TextView tvTitle;
    private CircleImageView civReplyHead1, civReplyHead2;
    private TextView tvCommentContent1, tvCommentContent2, tvCommentTime1, tvCommentTime2;
    EasyTextView etvReplyPraise1, etvReplyPraise2;
    private ImageView imgTitleUserCertified1, imgTitleUserCertified2, imgTitleUserCertified;
    private View vReply1, vReply2;
    private EasyTextView etvCpmmentNum;
    /**
     * True while the comment text is clamped to three lines. The full-text toggle flips it, and
     * onBind sets it back to true.
     */
    boolean isOmit = true;
    /**
     * Shared listener from injectCallback. initEvent attaches it at bind time, so injectCallback
     * must run before onBind for those views to forward clicks.
     */
    private View.OnClickListener onClickListener;

    /**
     * Both reply slots use the same child ids, so their children are looked up inside vReply1 and
     * vReply2 rather than in the root view.
     */
    public RichDetailCommentVH(Context context, View view) {
        super(context, view);
        this.view = view;

        tvDetailCommentAuthor = (TextView) this.view.findViewById(R.id.tv_detail_comment_author);
        civRichHead = (CircleImageView) this.view.findViewById(R.id.civ_rich_head);
        tvDetailCommentAll = (TextView) this.view.findViewById(R.id.tv_detail_comment_all);
        tvDetailCommentReply = (TextView) this.view.findViewById(R.id.tv_detail_comment_reply);
        etvDetailCommentPraise = (EasyTextView) this.view.findViewById(R.id.etv_detail_comment_praise);
        tvDetailComment = (TextView) this.view.findViewById(R.id.tv_detail_comment);
        vNote = this.view.findViewById(R.id.v_note);
        tvTitle = (TextView) this.view.findViewById(R.id.tv_title);
        vReply1 = view.findViewById(R.id.v_reply1);
        civReplyHead1 = (CircleImageView) vReply1.findViewById(R.id.civ_reply_head);
        tvCommentContent1 = (TextView) vReply1.findViewById(R.id.tv_comment_content);
        tvCommentTime1 = (TextView) vReply1.findViewById(R.id.tv_comment_time);
        etvReplyPraise1 = (EasyTextView) vReply1.findViewById(R.id.etv_reply_praise);
        imgTitleUserCertified1 = (ImageView) vReply1.findViewById(R.id.img_title_user_certified);

        vReply2 = view.findViewById(R.id.v_reply2);
        civReplyHead2 = (CircleImageView) vReply2.findViewById(R.id.civ_reply_head);
        tvCommentContent2 = (TextView) vReply2.findViewById(R.id.tv_comment_content);
        tvCommentTime2 = (TextView) vReply2.findViewById(R.id.tv_comment_time);
        etvReplyPraise2 = (EasyTextView) vReply2.findViewById(R.id.etv_reply_praise);
        imgTitleUserCertified2 = (ImageView) vReply2.findViewById(R.id.img_title_user_certified);
        etvCpmmentNum = (EasyTextView) view.findViewById(R.id.etv_cpmment_num);
        imgTitleUserCertified = (ImageView) view.findViewById(R.id.img_title_user_certified);

    }

    @Override
    public void onBind(final int position, final RichDetailFloorModel model) {
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 32868, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported)
            return;
        // Returning on a null floor or a null comment model leaves every view as the previous bind
        // left it.
        if (model == null) return;
        richDetailFloorModel = model;
        richDetailCommentModel = model.getRichDetailCommentModel();
        if (richDetailCommentModel == null) return;

        // Reply rows follow the list size. With 0 replies all are hidden, with 1 only slot one
        // shows, with 2 both slots show, and with more than 2 the counter also shows. For example,
        // 5 replies fill both slots with the first two and the counter reads "展开5条回复" (expand 5
        // replies).
        if (StringUtils.isListEmpty(richDetailCommentModel.richDetailReplyModels)) {
            ViewUtils.hideView(vReply1);
            ViewUtils.hideView(vReply2);
            ViewUtils.hideView(etvCpmmentNum);
        } else if (richDetailCommentModel.richDetailReplyModels.size() > 0) {
            ViewUtils.showView(vReply1);
            ViewUtils.hideView(vReply2);
            ViewUtils.hideView(etvCpmmentNum);
            // Slot one always shows the first reply in the list.
            final RichDetailReplyModel replyModel = richDetailCommentModel.richDetailReplyModels.get(0);
            ImageLoader.getInstance().load(context, replyModel.replyHeadUrl, civReplyHead1);

            if (replyModel.certifiedModel != null) {
                if (replyModel.certifiedModel.isCertified) {
                    imgTitleUserCertified1.setVisibility(View.VISIBLE);
                    // Type 0 loads the user badge and type 1 the company badge. Other types make
                    // the icon visible without loading a drawable.
                    switch (replyModel.certifiedModel.certifiedType) {
                        case 0:
                            ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, imgTitleUserCertified1);
                            break;
                        case 1:
                            ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, imgTitleUserCertified1);
                            break;
                    }
                } else {
                    imgTitleUserCertified1.setVisibility(View.GONE);
                }
            }

            ViewUtils.setText(tvCommentTime1, replyModel.replyTime);
            etvReplyPraise1.withTextColor(replyModel.praiseTextColor).withRightText(replyModel.praiseTextRight).withLeftText(replyModel.praiseTextLeft).build();
            // The reply text is the replier's name, an optional " @target", and the content joined
            // with no separator. buildCommentContent styles the name parts.
            tvCommentContent1.setText(buildCommentContent(replyModel.replyName, replyModel.toReplyerName, replyModel.replyContent));

            // The tag carries the reply model so that setPraise knows which model and id to send.
            etvReplyPraise1.setTag(replyModel);
            etvReplyPraise1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32873, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    setPraise(etvReplyPraise1);
                }
            });
        }
        // This block runs after the one above and overrides its choice to hide slot two.
        if (!StringUtils.isListEmpty(richDetailCommentModel.richDetailReplyModels) && richDetailCommentModel.richDetailReplyModels.size() >= 2) {
            ViewUtils.showView(vReply1);
            ViewUtils.showView(vReply2);
            ViewUtils.hideView(etvCpmmentNum);
            // Slot two always shows the second reply. Replies after index 1 are only counted,
            // never shown.
            final RichDetailReplyModel replyModel = richDetailCommentModel.richDetailReplyModels.get(1);
            ImageLoader.getInstance().load(context, replyModel.replyHeadUrl, civReplyHead2);
            if (replyModel.certifiedModel != null && replyModel.certifiedModel.isCertified) {
                imgTitleUserCertified2.setVisibility(View.VISIBLE);
                switch (replyModel.certifiedModel.certifiedType) {
                    case 0:
                        ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, imgTitleUserCertified2);
                        break;
                    case 1:
                        ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, imgTitleUserCertified2);
                        break;
                }
            }
            ViewUtils.setText(tvCommentTime2, replyModel.replyTime);
            etvReplyPraise2.withTextColor(replyModel.praiseTextColor).withRightText(replyModel.praiseTextRight).withLeftText(replyModel.praiseTextLeft).build();
            tvCommentContent2.setText(buildCommentContent(replyModel.replyName, replyModel.toReplyerName, replyModel.replyContent));

            etvReplyPraise2.setTag(replyModel);
            etvReplyPraise2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32874, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    setPraise(etvReplyPraise2);
                }
            });
        }
        if (!StringUtils.isListEmpty(richDetailCommentModel.richDetailReplyModels) && richDetailCommentModel.richDetailReplyModels.size() > 2) {
            ViewUtils.showView(vReply1);
            ViewUtils.showView(vReply2);
            ViewUtils.showView(etvCpmmentNum);
            // N is the full list size, not the number of hidden replies.
            etvCpmmentNum.setLeftText("展开" + richDetailCommentModel.richDetailReplyModels.size() + "条回复");

        }
        // titleVisibility goes straight to setVisibility, so the model must hold one of the View
        // visibility constants.
        vNote.setVisibility(richDetailCommentModel.titleVisibility);
        tvTitle.setVisibility(richDetailCommentModel.titleVisibility);
        ImageLoader.getInstance().loadWithOptionsAndListener(mContext, richDetailCommentModel.observerHeadUrl, civRichHead, DefaultPortraitOptions.getPortraitOptions(), null);
        if (richDetailCommentModel.certifiedModel != null) {
            if (richDetailCommentModel.certifiedModel.isCertified) {
                imgTitleUserCertified.setVisibility(View.VISIBLE);
                switch (richDetailCommentModel.certifiedModel.certifiedType) {
                    case 0:
                        ImageLoader.getInstance().loadResource(context, R.drawable.user_certified_v_icon, imgTitleUserCertified);
                        break;
                    case 1:
                        ImageLoader.getInstance().loadResource(context, R.drawable.company_certified_v_icon, imgTitleUserCertified);
                        break;
                }
            } else {
                imgTitleUserCertified.setVisibility(View.GONE);
            }
        }
        // 评论人名字
        tvDetailCommentAuthor.setText(richDetailCommentModel.observerName);
        // 评论内容
        tvDetailComment.setText(richDetailCommentModel.observerContent);
        // The line shows the comment time followed by " · 回复" (reply).
        tvDetailCommentReply.setText(richDetailCommentModel.observerTime + " · 回复");
        tvDetailCommentAll.setText("[查看全文]");
        // The text is clamped to three lines again on every bind because a reused holder may have
        // been expanded for another comment.
        tvDetailComment.setMaxLines(3);
        tvDetailComment.setEllipsize(TextUtils.TruncateAt.END);
        isOmit = true;
        // 赞
        etvDetailCommentPraise.withTextColor(richDetailCommentModel.praiseTextColor).withRightText(richDetailCommentModel.praiseTextRight).withLeftText(richDetailCommentModel.praiseTextLeft).build();
        initEvent();
    }

    private SpannableString buildCommentContent(String replyName, String toReplyerName, String replyContent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{replyName, toReplyerName, replyContent}, this, changeQuickRedirect, false, 32869, new Class[]{String.class, String.class, String.class}, SpannableString.class);
        if (result.isSupported)
            return (SpannableString) result.result;
        // With no target the name and content are joined directly, and the blue span is skipped
        // later because checkLength returns false.
        String tmpReplyContent = !StringUtils.isEmpty(toReplyerName) ? replyName + " @" + toReplyerName : replyName;
        final String content = tmpReplyContent + replyContent;
        SpannableString spanStr = new SpannableString(content);
        // The name is styled only when some text follows it. A name that makes up the whole string
        // gets no span.
        if (!StringUtils.isEmpty(replyName) && replyName.length() < content.length()) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#323232"));
            spanStr.setSpan(span, 0, replyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD); //加粗
            spanStr.setSpan(styleSpan, 0, replyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        if (checkLength(replyName, toReplyerName, spanStr)) {
            // Worked case: replyName "Ann", toReplyerName "Bob" and content "hi" give "Ann @Bobhi"
            // with length 10. Since 3 + 3 + 2 = 8 <= 10, the span runs from index 3 to 8 and
            // covers " @Bob". The +2 counts the space and the @ sign.
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#356EBB"));
            spanStr.setSpan(span, replyName.length(), replyName.length() + toReplyerName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanStr;

    }

    /**
     * Returns true only when both names are present and replyName.length() +
     * toReplyerName.length() + 2 <= spanStr.length(). This keeps the span range below in order and
     * inside the string.
     */
    private boolean checkLength(String replyName, String toReplyerName, SpannableString spanStr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{replyName, toReplyerName, spanStr}, this, changeQuickRedirect, false, 32870, new Class[]{String.class, String.class, SpannableString.class}, boolean.class);
        if (result.isSupported)
            return (Boolean) result.result;
        if (StringUtils.isEmpty(toReplyerName)) {
            return false;
        }
        if (StringUtils.isEmpty(replyName)) {
            return false;
        }
        // If replyName fills the whole string, nothing is left for an " @target" part.
        if (replyName.length() >= spanStr.length()) {
            return false;
        }
        // This rejects a target that, with its " @" prefix, would fill or pass the whole string.
        if (toReplyerName.length() + 2 >= spanStr.length()) {
            return false;
        }
        if (replyName.length() + toReplyerName.length() + 2 <= spanStr.length()) {
            return true;
        }
        return false;
    }


    /**
     * Sets up click data and listeners for the views bound in onBind. The onClickListener given
     * through injectCallback tells views apart by the plain tag (21, 22, 19) and reads the target
     * data from the keyed tags.
     */
    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32871, new Class[0], Void.TYPE).isSupported)
            return;
        view.setTag(21);
        // setTag(int, Object) only rejects keys whose top byte is below 2. Integer.MIN_VALUE (top
        // byte 0x80) and Integer.MAX_VALUE (top byte 0x7F) are therefore valid keys, separate from
        // the plain tag set just above.
        view.setTag(Integer.MIN_VALUE, richDetailCommentModel);
        view.setOnClickListener(onClickListener);

        etvCpmmentNum.setTag(22);
        // The counter's keyed tag holds the URL that the shared listener opens to list more
        // comments.
        etvCpmmentNum.setTag(Integer.MIN_VALUE, richDetailCommentModel.moreCommentJumpUrl);
        etvCpmmentNum.setOnClickListener(onClickListener);
        // 这个地方判断是否要显示全文
        tvDetailComment.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32876, new Class[0], Void.TYPE).isSupported)
                    return;
                Layout layout = tvDetailComment.getLayout();
                Message msg = new Message();
                if (layout != null) {
                    // getEllipsisCount on the last visible line is above 0 when maxLines cut the
                    // text. In that case the "[查看全文]" (view full text) toggle is needed.
                    int lines = layout.getEllipsisCount(layout.getLineCount() - 1);// 最后一行被省略的字符数
                    if (lines > 0) {
                        msg.what = 1;// 大于0说明这个textview有省略点
                    } else {
                        // This second test catches text that spans more than three lines but has
                        // no ellipsis count on its last line.
                        if (tvDetailComment.getLineCount() > 3) {
                            msg.what = 1;
                        } else {
                            msg.what = 2;
                        }
                    }
                } else {
                    msg.what = 2;
                }
                // The result goes through commentHandler instead of changing visibility here, and
                // the handler runs it on the looper of the thread that built the holder.
                commentHandler.sendMessage(msg);
            }
        });
        tvDetailCommentAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32877, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                // isOmit lives on the holder, and onBind resets it to the collapsed state.
                if (isOmit) {
                    // Integer.MAX_VALUE as maxLines removes the clamp. Ellipsize stays END but has
                    // nothing to cut, and the toggle text becomes "[收起]" (collapse).
                    tvDetailComment.setMaxLines(Integer.MAX_VALUE);
                    tvDetailCommentAll.setText("[收起]");
                    isOmit = false;
                } else {
                    // Collapsing restores exactly the three-line END ellipsis state that onBind
                    // sets.
                    tvDetailComment.setMaxLines(3);
                    tvDetailComment.setEllipsize(TextUtils.TruncateAt.END);
                    tvDetailCommentAll.setText("[查看全文]");
                    isOmit = true;
                }
            }
        });

        civRichHead.setTag(Integer.MIN_VALUE, richDetailCommentModel.observerJumpUrl);
        // The avatar's 19 is stored under R.id.tag_rich_img, while the author name below puts 19
        // in its plain tag. Both share the observerJumpUrl payload under the Integer.MIN_VALUE
        // key.
        civRichHead.setTag(R.id.tag_rich_img, 19);
        civRichHead.setOnClickListener(onClickListener);

        tvDetailCommentAuthor.setTag(Integer.MIN_VALUE, richDetailCommentModel.observerJumpUrl);
        tvDetailCommentAuthor.setTag(19);
        // This extra payload is a '#'-separated list of key=value pairs: pageType, articleId and
        // authorName.
        tvDetailCommentAuthor.setTag(Integer.MAX_VALUE, "pageType=" + getPageType()
                + "#articleId=" + richDetailFloorModel.getDetailId()
                + "#authorName=" + richDetailCommentModel.observerName);
        tvDetailCommentAuthor.setOnClickListener(onClickListener);

        etvDetailCommentPraise.setTag(richDetailCommentModel);
        etvDetailCommentPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32878, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                // The praise click is logged with page, article and comment ids in the same
                // '#'-separated key=value form before the request is sent.
                AppLogger.logEvent(mContext, 2107, 7124, "", "", 0, "pageType=" + getPageType()
                        + "#articleId=" + richDetailFloorModel.getDetailId()
                        + "#commentId=" + richDetailCommentModel.commentId, "");
                setPraise(etvDetailCommentPraise);
            }
        });
    }

    /**
     * Receives the posted layout result: message 1 shows the full-text toggle and message 2 hides
     * it. Because it is an inner class, each pending message keeps this holder reachable until it
     * is handled.
     */
    @SuppressLint("HandlerLeak")
    Handler commentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 32875, new Class[]{Message.class}, Void.TYPE).isSupported)
                return;
            switch (msg.what) {
                case 1:
                    // setVisibilityIfChanged is used so that visibility is written only when it
                    // differs from the current state.
                    com.dangdang.business.util.ViewUtils.setVisibilityIfChanged(tvDetailCommentAll, View.VISIBLE);
                    break;
                case 2:
                    com.dangdang.business.util.ViewUtils.setVisibilityIfChanged(tvDetailCommentAll, View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void injectCallback(View.OnClickListener listener) {
        onClickListener = listener;
    }

    /**
     * 点赞操作
     *
     * @param easyPraise 点赞控件
     */
    final void setPraise(final EasyTextView easyPraise) {
        if (PatchProxy.proxy(new Object[]{easyPraise}, this, changeQuickRedirect, false, 32872, new Class[]{EasyTextView.class}, Void.TYPE).isSupported)
            return;
        if (easyPraise.getTag() == null) {
            return;
        }
        String commentId = "";
        if (easyPraise.getTag() instanceof RichDetailCommentModel) {
            commentId = ((RichDetailCommentModel) easyPraise.getTag()).commentId;
        }

        if (easyPraise.getTag() instanceof RichDetailReplyModel) {
            commentId = ((RichDetailReplyModel) easyPraise.getTag()).replyerId;
        }

        // The tag is captured before the async call, so the callback updates the model that was
        // praised even if the view is rebound in the meantime.
        final Object praiseTag = easyPraise.getTag();
        final SetHelpfulRequest2 praiseOperate = new SetHelpfulRequest2(mContext, richDetailFloorModel.detailId, commentId);
        // Loading and toast are turned off on the request because the callback below shows its own
        // toasts for failures.
        praiseOperate.setShowLoading(false);
        praiseOperate.setShowToast(false);
        praiseOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32879, new Class[0], Void.TYPE).isSupported)
                    return;
                // Without a context the callback does nothing, and the model's count is not
                // raised.
                if (mContext == null) return;
                // Error code 0 means success. The count goes up by one locally, for example "12"
                // becomes "13", and an empty count becomes "1".
                if (praiseOperate.getErrorCode() == 0) {

                    if (praiseTag instanceof RichDetailCommentModel) {
                        RichDetailCommentModel richDetailCommentModel = (RichDetailCommentModel) praiseTag;
                        richDetailCommentModel.setIsPraised("1");
                        if (TextUtils.isEmpty(richDetailCommentModel.praiseCount)) {
                            richDetailCommentModel.setPraiseCount("1");
                        } else {
                            richDetailCommentModel.setPraiseCount(Integer.parseInt(richDetailCommentModel.praiseCount) + 1 + "");
                        }
                        // setPraiseData recomputes the praise text and colour from the new count
                        // and flag. The three lines after it copy those values onto the view while
                        // it still shows this comment.
                        richDetailCommentModel.setPraiseData(mContext);
                        // The model is updated either way. The view is only refreshed if its tag
                        // is still the same model object, so a recycled view now showing another
                        // comment is not overwritten.
                        if (easyPraise.getTag() == praiseTag) {
                            easyPraise.setRightText(richDetailCommentModel.praiseTextRight);
                            easyPraise.setLeftText(richDetailCommentModel.praiseTextLeft);
                            easyPraise.updateTextColor(richDetailCommentModel.praiseTextColor);
                        }
                    }

                    if (praiseTag instanceof RichDetailReplyModel) {
                        RichDetailReplyModel richDetailReplyModel = (RichDetailReplyModel) praiseTag;
                        // Reply models keep isPraised as a boolean and are updated by field, while
                        // comment models use setters with a "1" string.
                        richDetailReplyModel.isPraised = true;
                        if (TextUtils.isEmpty(richDetailReplyModel.praiseCount)) {
                            richDetailReplyModel.praiseCount = "1";
                        } else {
                            richDetailReplyModel.praiseCount = Integer.parseInt(richDetailReplyModel.praiseCount) + 1 + "";
                        }
                        richDetailReplyModel.setPraiseData(mContext);
                        if (easyPraise.getTag() == praiseTag) {
                            easyPraise.setRightText(richDetailReplyModel.praiseTextRight);
                            easyPraise.setLeftText(richDetailReplyModel.praiseTextLeft);
                            easyPraise.updateTextColor(richDetailReplyModel.praiseTextColor);
                        }
                    }

                } else {
                    // Code 123012 shows a fixed "已经收到您的赞了哦" (your like was already received)
                    // toast. Any other failure shows the server's error message.
                    if (praiseOperate.getErrorCode() == 123012) {
                        ToastManager.getInstance(mContext).show("已经收到您的赞了哦");
                    } else {
                        ToastManager.getInstance(mContext).show(praiseOperate.getErrorMsg());
                    }
                }
            }
        });
    }

}
