/*
 * Binds one author-interaction comment row: the avatar, an optional badge, the name, the time, the
 * content text, a praise toggle and a section title, with colors taken from the model. onBind
 * fills every view and records which comment the holder currently shows. A praise tap sends a
 * CommentPraiseRequest whose callback updates the model and redraws the praise views only if the
 * holder still shows that comment. boundComment, praisingComment and lastClickTime link the click
 * path to the async response, and a tap on the row posts an AuthorEvent over EventBus.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.event.AuthorEvent;
import com.dangdang.buy2.author.floor.AuthorComment;
import com.dangdang.buy2.author.request.CommentPraiseRequest;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * 作者互动
 */
public class AuthorCommentVH extends DDCommonVH {
    /**
     * Passed to every PatchProxy.proxy call in this class; when such a call reports isSupported,
     * the method returns without running the rest of its body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private CircleImageView avatarView;
    private RoundedImageView avatarBgView;
    private TextView authorNameView;
    private TextView timeView;
    private TextView contentView;
    private EasyTextView praiseIconView;
    private ImageView signView;
    private TextView praiseCountView;
    private TextView titleView;
    private TextView bottomView;
    private View topDividerView;

    public AuthorCommentVH(Context context, View itemView) {
        super(context, itemView);
        titleView=itemView.findViewById(R.id.tv_title);
        avatarView = itemView.findViewById(R.id.civ_head);
        avatarBgView = itemView.findViewById(R.id.civ_head_bg);
        avatarBgView.setCornerRadius(StringUtils.dip2px(context, 17));
        authorNameView = itemView.findViewById(R.id.tv_detail_comment_author);
        timeView = itemView.findViewById(R.id.tv_comment_time);
        praiseIconView = itemView.findViewById(R.id.etv_comment_praise);
        praiseCountView = itemView.findViewById(R.id.tv_praise_num);
        contentView = itemView.findViewById(R.id.tv_detail_comment);
        bottomView=itemView.findViewById(R.id.tv_bottom);
        signView = itemView.findViewById(R.id.iv_sign);
        topDividerView=itemView.findViewById(R.id.v_comment_top);

    }

    /**
     * list中每个ViewHolder的数据绑定
     *
     * @param position 当前item的position
     * @param model    list中对应Model对象
     */
    @Override
    public void onBind(int position, final Object model) {
        // The cast comes before the proxy check so the proxy gets the typed comment; a model that
        // is not an AuthorComment throws ClassCastException here.
        final AuthorComment authorComment = (AuthorComment) model;
        if (PatchProxy.proxy(new Object[]{position, authorComment}, this, patchRedirect, false, 8055, new Class[]{int.class, AuthorComment.class}, void.class).isSupported) {
            return;
        }
        // Saved so a praise response arriving after the holder has been recycled can tell that a
        // different comment is now shown.
        boundComment = authorComment;
        bindTitle(authorComment);
        ImageLoader.getInstance().load(context, authorComment.getObserverHeadUrl(), avatarView);
        authorNameView.setText(authorComment.getObserverName());
        timeView.setText(authorComment.getObserverTime());
        if (StringUtils.isEmpty(authorComment.getReplyName())) {
            contentView.setText(authorComment.getObserverContent());
        } else {
            // Example: reply name "ab" gives "回复 ab：<content>"; the span below runs from index 2
            // to 2+4=6, which colors the space, "ab" and the full-width colon.
            String replyContent = "回复 " + authorComment.getReplyName() + "：" + authorComment.getObserverContent();
            SpannableString spannableString = new SpannableString(replyContent);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(authorComment.replyNameColor));
            spannableString.setSpan(colorSpan, 2, authorComment.getReplyName().length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString);
        }
        // A praised text of "1" selects the filled icon and praiseTextColor; any other value
        // selects the other icon and praiseColor. The same rule is repeated in onPraiseResponse.
        praiseIconView.setText(context.getResources().getString(authorComment.getPraisedText().equals("1") ? R.string.icon_font_646 : R.string.icon_font_647));
        praiseIconView.setTextColor(Color.parseColor(authorComment.getPraisedText().equals("1")?authorComment.praiseTextColor:authorComment.praiseColor));
        praiseCountView.setTextColor(Color.parseColor(authorComment.getPraisedText().equals("1")?authorComment.praiseTextColor:authorComment.praiseColor));
        praiseCountView.setText(authorComment.getPraiseCount());
        // The bottom view shows only for comments whose collapsed flag is set.
        bottomView.setVisibility(authorComment.isCollapsedFlag()?View.VISIBLE:View.GONE);
        // The lambda captures this bind's comment, so each rebind replaces the listener and a
        // click always acts on the comment currently shown.
        praiseIconView.setOnClickListener((View v) ->
                onPraiseClick(authorComment,v));
        // With no badge URL, both the badge and its rounded background are hidden; with one, both
        // are shown and the badge image is loaded.
        if (StringUtils.isEmpty(authorComment.getObserverSign())) {
            avatarBgView.setVisibility(View.GONE);
            signView.setVisibility(View.GONE);
        } else {
            avatarBgView.setVisibility(View.VISIBLE);
            signView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(context, authorComment.getObserverSign(), signView);
        }
        root.setOnClickListener(view -> postCommentClickEvent(authorComment, view));
        // Colors are applied last and come from model strings; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        bindColor(authorComment);

    }

    /**
     * Shows the section title and its top divider only on a comment flagged as the first of the
     * praised group ("热门评论") or of the praising group ("最新评论"); the praised flag wins when both
     * are set. The divider gets a drawable resource when the replied flag is set, otherwise a
     * parsed color.
     */
    private void bindTitle(AuthorComment authorComment) {
        if (PatchProxy.proxy(new Object[]{authorComment}, this, patchRedirect, false, 8058, new Class[]{AuthorComment.class}, void.class).isSupported) {
            return;
        }
        if(authorComment.isPraisedFlag()||authorComment.isPraisingFlag()){
            ViewUtils.show(titleView);
            ViewUtils.show(topDividerView);
            titleView.setText(authorComment.isPraisedFlag()?"热门评论":"最新评论");
            if(authorComment.isRepliedFlag()){
                topDividerView.setBackgroundResource(authorComment.topBgRes);
            }else {
                topDividerView.setBackgroundColor(Color.parseColor(authorComment.topBgColor));
            }
        }else {
            ViewUtils.hide(titleView);
            ViewUtils.hide(topDividerView);
        }
    }

    /**
     * Time of the last accepted praise tap, in epoch milliseconds; starts at 0.
     */
    private long lastClickTime;
    /**
     * Comment most recently passed to onBind.
     */
    private AuthorComment boundComment;
    /**
     * Comment whose praise request is still in flight, or null; it stops a second request for the
     * same comment before the first one answers.
     */
    private AuthorComment praisingComment;

    /**
     * Reports a tap as too fast when it comes within 500 ms of the last accepted tap; rejected
     * taps leave lastClickTime unchanged. Example: accepted at 1000, tap at 1300 gives a gap of
     * 300, so it returns true; a tap at 1600 gives 600, so it returns false and stores 1600. A gap
     * of exactly 0 counts as not fast.
     */
    private boolean isFastDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8059, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        long time = System.currentTimeMillis();
        long a = Math.abs(time - lastClickTime);
        if (0 < a && a < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Handles a tap on the praise icon. The shared click callback runs on every non-rejected tap,
     * but a request goes out only when the comment is not yet praised and no request for it is
     * pending. The Sensors tracking call runs on every path.
     */
    @SensorsDataInstrumented
    private void onPraiseClick(AuthorComment authorComment,View v) {
        if(PatchProxy.proxy(new Object[]{authorComment,v},this,patchRedirect,false,8062,new Class[]{AuthorComment.class,View.class},void.class).isSupported){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A second proxy check, keyed with only the comment, can also skip the praise logic; after
        // it, the double-tap guard drops repeated taps.
        if (!PatchProxy.proxy(new Object[]{authorComment},this,patchRedirect,false,8057,new Class[]{AuthorComment.class},void.class).isSupported
                && !isFastDoubleClick()) {
            // Passes praiseIconView, not the tapped view, to the shared click listener.
            onClickListener.onClick(praiseIconView);
            boolean praised = authorComment.getPraisedText().equals("1");
            // Reference comparison: the guard matches only the same AuthorComment object.
            if (!praised && praisingComment != authorComment) {
                praisingComment = authorComment;
                CommentPraiseRequest commentPraiseRequest = new CommentPraiseRequest(context, authorComment.getCommentId());
                commentPraiseRequest.setShowLoading(false);
                commentPraiseRequest.setShowToast(false);
                // Loading UI and automatic toasts are switched off; onPraiseResponse decides what
                // the user sees.
                commentPraiseRequest.asyncJsonRequest(() -> onPraiseResponse(commentPraiseRequest, authorComment));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Runs when the praise request completes. It first releases the in-flight guard, then treats
     * success, or the specific error code 420008, as praised. It updates the model even if the
     * holder now shows another comment, so a later onBind draws the new state.
     */
    private void onPraiseResponse(CommentPraiseRequest commentPraiseRequest, AuthorComment authorComment) {
        if(PatchProxy.proxy(new Object[]{commentPraiseRequest,authorComment},this,patchRedirect,false,8060,new Class[]{CommentPraiseRequest.class,AuthorComment.class},void.class).isSupported){
            return;
        }
        if (praisingComment == authorComment) {
            praisingComment = null;
        }
        // With no context left, the model is not updated and no views are touched.
        if (context == null)
            return;
        // Any failure other than 420008 shows the server's error message and leaves the model and
        // views as they were.
        if (!commentPraiseRequest.checkResponse() && commentPraiseRequest.getErrorCode() != 420008) {
            ToastManager.get(context).show(commentPraiseRequest.getErrorMsg());
            return;
        }
        authorComment.setPraisedText("1");
        // The count is bumped only when it is numeric, e.g. "12" becomes "13"; a non-numeric count
        // such as "1万" is left as is.
        if (StringUtils.isNumeric(authorComment.getPraiseCount())) {
            authorComment.setPraiseCount("" + (Integer.parseInt(authorComment.getPraiseCount()) + 1));
        }
        // If the holder was rebound to another comment, its views must not show this comment's
        // praise state.
        if (boundComment != authorComment) {
            return;
        }
        praiseCountView.setText(authorComment.getPraiseCount());
        praiseIconView.setText(context.getResources().getString(authorComment.getPraisedText().equals("1") ? R.string.icon_font_646 : R.string.icon_font_647));
        praiseIconView.setTextColor(Color.parseColor(authorComment.getPraisedText().equals("1")?authorComment.praiseTextColor:authorComment.praiseColor));
        praiseCountView.setTextColor(Color.parseColor(authorComment.getPraisedText().equals("1")?authorComment.praiseTextColor:authorComment.praiseColor));
    }
    /**
     * Paints the row background and the title, name, time and content text from the model's color
     * strings; each must be parseable by Color.parseColor.
     */
    private  void bindColor(AuthorComment authorComment){
        if(PatchProxy.proxy(new Object[]{authorComment},this,patchRedirect,false,8056,new Class[]{AuthorComment.class},void.class).isSupported){
            return;
        }
        root.setBackgroundColor(Color.parseColor(authorComment.bgColor));
        titleView.setTextColor(Color.parseColor(authorComment.titleColor));
        authorNameView.setTextColor(Color.parseColor(authorComment.nameColor));
        timeView.setTextColor(Color.parseColor(authorComment.timeColor));
        contentView.setTextColor(Color.parseColor(authorComment.contentColor));
    }
    /**
     * Posts an AuthorEvent of type 5 carrying the tapped comment to the default EventBus. It is
     * static and uses no holder state, so only the comment captured at bind time matters.
     */
    @SensorsDataInstrumented
    private static void postCommentClickEvent(AuthorComment authorComment,View v) {
        if(PatchProxy.proxy(new Object[]{authorComment,v},null,patchRedirect,true,8061,new Class[]{AuthorComment.class,View.class},void.class).isSupported){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AuthorEvent authorEvent = new AuthorEvent();
        authorEvent.setType(5);
        authorEvent.setComment(authorComment);
        EventBus.getDefault().post(authorEvent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
