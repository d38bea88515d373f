/*
 * Binds a FloorReply item into a home-page reply row: release time, a quoted "@name" line for the
 * comment being answered, the reply text, the wonderful badge and the review status. onBind
 * rewrites every view on each call because the holder is reused for other items. It then stores a
 * tracking string and the jump URL as tags on the root view and attaches the inherited click
 * listener. getReplyToText builds the quoted line as a span. Both methods first ask PatchProxy
 * whether a patch replaces them, and return at once when one does.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.homepage.floor.FloorReply;
import com.dangdang.core.ui.TagSpan;
import com.dangdang.core.ui.dimen.SpannableBuilder;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 首页回复评论楼层样式
 */
public class HomePageReplyCommentVH extends DDCommonVH {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    private View rootView;
    private TextView replyTimeView;
    private TextView replyToView;
    private TextView replyView;
    private TextView wonderfulView;//精彩评论标识
    private TextView checkoutView;//审核状态

    public HomePageReplyCommentVH(Context context, View itemView) {
        super(context, itemView);
        this.rootView = itemView;
        this.context = context;
        replyTimeView = (TextView) itemView.findViewById(R.id.tv_homepage_to_reply_time);
        replyToView = (TextView) itemView.findViewById(R.id.tv_homepage_to_reply);
        replyView = (TextView) itemView.findViewById(R.id.tv_homepage_reply);
        wonderfulView = (TextView) itemView.findViewById(R.id.tv_wonderful);
        checkoutView = (TextView) itemView.findViewById(R.id.tv_checkout);
    }

    @Override
    public void onBind(int position, Object item) {
        // The cast runs before the patch check, so an item of another type throws
        // ClassCastException here; a null item passes the cast and stops at the null check below.
        FloorReply data = (FloorReply) item;
        if (PatchProxy.proxy(new Object[]{position, data}, this, patchRedirect, false, 15056, new Class[]{int.class, FloorReply.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            return;
        }
        String releaseTime = data.getReleaseTime();
        // Views are cleared when the value is empty, so a recycled row does not keep the text of
        // the item it showed before.
        if (!StringUtils.isEmpty(releaseTime)) {
            replyTimeView.setText(releaseTime);
        } else {
            replyTimeView.setText("");
        }
        FloorReply.ToReplyInfo replyInfo = data.getToReplyInfo();
        // Cleared before the checks so the row stays empty unless the quoted info exists and both
        // its name and content are non-empty.
        replyToView.setText("");
        if (replyInfo != null) {
            String toReplyName = replyInfo.getToReplyName();
            String toReplyContent = replyInfo.getToReplyContent();
            if (!StringUtils.isEmpty(toReplyName) && !StringUtils.isEmpty(toReplyContent)) {
                // For toReplyName "reader" and content "nice", the row shows a styled "@reader"
                // tag followed by "nice".
                replyToView.setText(getReplyToText(context, "@" + toReplyName, toReplyContent));
            }
        }
        String replyContent = data.getReplyContent();
        if (!StringUtils.isEmpty(replyContent)) {
            replyView.setText(replyContent);
        } else {
            replyView.setText("");
        }
        wonderfulView.setVisibility(data.isWonderful() ? View.VISIBLE : View.GONE);
        checkoutView.setText(data.getCheckStatusDesc());
        rootView.setTag(Integer.valueOf(3));
        // With floorIndex 2 and floorTitle "Reply" the tag is "floor=2#floorTitle=Reply"; it sits
        // under key Integer.MAX_VALUE and the jump URL under Integer.MIN_VALUE.
        rootView.setTag(Integer.MAX_VALUE, "floor=" + data.floorIndex + "#floorTitle=" + data.floorTitle);
        rootView.setTag(Integer.MIN_VALUE, data.getJumpUrl());
        rootView.setOnClickListener(onClickListener);
    }

    /**
     * Builds the quoted reply: repliedBy is drawn as a blue TagSpan image, and replyContent
     * follows as plain text.
     */
    private CharSequence getReplyToText(Context context, String repliedBy, String replyContent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, repliedBy, replyContent}, this, patchRedirect, false, 15057, new Class[]{Context.class, String.class, String.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // One 13dp size is used both to measure the name and to draw it in the TagSpan, so the
        // measured width matches the drawn text; the tag height is also 13dp.
        int textSizePx = StringUtils.dpToPx(context, 13);
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        int strWidth = (int) paint.measureText(repliedBy);
        int strHeight = StringUtils.dpToPx(context, 13);

        return new SpannableBuilder().setImage(new TagSpan(context, strWidth, strHeight).setTextColor(Color.parseColor("#2185DE")).setTextSize(textSizePx)).append(repliedBy).append("").applySpan().append(replyContent).build();
    }
}
