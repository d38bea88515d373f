/*
 * Shows one reply in a reply-detail list and handles taps on it. onBind styles the card from two
 * flags: summaryFlagged adds the reply-count header and rounded top, and summaryVisible adds the
 * rounded bottom with no divider. It then fills the head image, name, date, praise count and a "回复
 * link: title" line with the link greyed. A praise tap passes isDoubleClick and sends a
 * UsefulRequest, and onPraiseResponse then updates the model and count. A tap on the row asks the
 * hosting CommentReplyDetailActivity to prepare a reply.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.CommentReplyDetailActivity;
import com.dangdang.buy2.comment.model.CommentSummaryModel;
import com.dangdang.buy2.comment.request.UsefulRequest;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ReplyDetailContentVH extends DDCommonVH {

    public static ChangeQuickRedirect patchRedirect;
    private final TextView commentCountView;
    private View rootView;
    private final CircleImageView headImage;
    private final TextView replyNameView;
    private final TextView replyDateView;
    private final TextView contentView;
    private final EasyTextView praiseView;
    private final View dividerView;
    /** 点击时间，用于区分连续点击 */
    private long lastClickTime;

    @Override
    public void onBind(final int position, Object data) {
        final CommentSummaryModel model = (CommentSummaryModel) data;
        // When a Robust patch handles this method, isSupported is true and the patched code has
        // already run, so the body is skipped.
        if (PatchProxy.proxy(new Object[]{position, model}, this, patchRedirect, false, 11431, new Class[]{int.class, CommentSummaryModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model.getSummaryFlagged()) {
            commentCountView.setVisibility(View.VISIBLE);
            // For example, summaryContent "12" shows as "12条回复".
            commentCountView.setText(model.getSummaryContent() + "条回复");
            rootView.setBackgroundResource(R.drawable.shape_bg_ffffff_top_corner_8);
        } else {
            commentCountView.setVisibility(View.GONE);
            // Cleared so a recycled holder does not keep an earlier row's count.
            commentCountView.setText("");
            rootView.setBackgroundResource(R.color.white);
        }
        // Runs after the flagged check, so a reply that is both first and last ends with the
        // bottom-corner background.
        if (model.getSummaryVisible()) {
            dividerView.setVisibility(View.GONE);
            rootView.setBackgroundResource(R.drawable.shape_bg_ffffff_bottom_corner_8);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
        ImageLoader.getInstance().load(context, model.getSummaryFooter(), headImage);
        headImage.setBorderColor(Color.parseColor("#E8E8E8"));
        headImage.setBorderWidth(StringUtils.dpToPx(root.getContext(), 0.5));
        replyNameView.setText(model.getSummarySubtitle());
        replyDateView.setText(model.getSummaryStatus());
        // Only "1" gives the red praised colour, anything else grey. getSummaryDate must not be
        // null, since equals is called on it.
        praiseView.setTextColor(Color.parseColor(model.getSummaryDate().equals("1") ? "#ff463c" : "#353535"));
        praiseView.setCount(TextUtils.isEmpty(model.getSummaryDesc()) ? "0" : model.getSummaryDesc());
        SpannableString contentSpan = new SpannableString("回复 " + model.getSummaryLink() + ": " + model.getSummaryTitle());
        // Example: link "abc" gives "回复 abc: hi". The three-character prefix puts the span start
        // at 3, and the end 3 + 1 + 3 = 7 greys "abc:", colon included.
        contentSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA0A0A0")), 3,
                3 + 1 + model.getSummaryLink().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(contentSpan);

        // Set on every bind so each lambda captures this bind's model, not a recycled row's.
        praiseView.setOnClickListener(v -> onPraiseClick(model, v));
        root.setOnClickListener(v -> onReplyClick(model, v));
    }

    public ReplyDetailContentVH(Context context, View rootView) {
        super(context, rootView);
        this.rootView = rootView;
        commentCountView = (TextView) rootView.findViewById(R.id.tv_comment_num);
        headImage = (CircleImageView) rootView.findViewById(R.id.civ_product_comment_head);
        replyNameView = (TextView) rootView.findViewById(R.id.tv_reply_name);
        replyDateView = (TextView) rootView.findViewById(R.id.tv_reply_date);
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        dividerView = rootView.findViewById(R.id.v_line);
        praiseView = (EasyTextView) rootView.findViewById(R.id.tv_praise);
    }

    @SensorsDataInstrumented
    private void onPraiseClick(CommentSummaryModel model, View view) {//点赞
        if (PatchProxy.proxy(new Object[]{model, view}, this, patchRedirect, false, 11436, new Class[]{CommentSummaryModel.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The request goes out only when no patch handles it and isDoubleClick accepts the tap;
        // its result arrives in onPraiseResponse.
        if (!PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 11432, new Class[]{CommentSummaryModel.class}, Void.TYPE).isSupported) {
            if (!isDoubleClick()) {
                UsefulRequest request = new UsefulRequest(context, model.getSummaryNote(), model.getSummaryRemark(), model.getSummaryLabel(), model.getSummaryAuthor(), model.getSummaryCount());
                // No loading view or automatic toast; onPraiseResponse alone decides what the user
                // sees.
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncJsonRequest(() -> ReplyDetailContentVH.this.onPraiseResponse(request, model));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onReplyClick(CommentSummaryModel model, View view) {//点击回复
        if (PatchProxy.proxy(new Object[]{model, view}, this, patchRedirect, false, 11435, new Class[]{CommentSummaryModel.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // context must be a CommentReplyDetailActivity; any other context makes this cast throw
        // ClassCastException.
        if (context != null) {
            ((CommentReplyDetailActivity) context).prepareReply(model.getSummaryAuthor(), model.getSummarySubtitle(), model.getSummaryImage());
        }
        // Every path, patched or not, reports the tap once to the Sensors Data auto-tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns true for a tap 1 to 499 ms after the last accepted one. lastClickTime moves only on
     * accepted taps, so taps at 1000, 1300 and 1600 ms give accept, reject (300 ms) and accept
     * (600 ms from 1000). A gap of exactly 0 counts as a new tap, and Math.abs makes a clock set
     * back act like elapsed time.
     */
    private boolean isDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11433, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        long currentTime = System.currentTimeMillis();
        long timeDiff = Math.abs(currentTime - this.lastClickTime);
        if (0 < timeDiff && timeDiff < 500) {
            return true;
        }
        this.lastClickTime = currentTime;
        return false;
    }

    private void onPraiseResponse(UsefulRequest request, CommentSummaryModel model) {//点赞结果
        if (PatchProxy.proxy(new Object[]{request, model}, this, patchRedirect, false, 11434, new Class[]{UsefulRequest.class, CommentSummaryModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a context, neither the toast nor the count update runs.
        if (this.context == null) {
            return;
        }
        // Error code 420008 takes the success branch, so the row still turns red and counts up;
        // any other failure only toasts the server message.
        if (!request.checkResponse() && request.getErrorCode() != 420008) {
            ToastManager.make(this.context).show(request.getErrorMsg());
        } else {
            model.setSummaryDate("1");
            // The count rises only for numeric text, so "5" becomes "6". Text that isNumeric
            // rejects stays as it is while the colour still changes.
            if (StringUtils.isNumeric(model.getSummaryDesc()))
                model.setSummaryDesc("" + (Integer.parseInt(model.getSummaryDesc()) + 1));
            this.praiseView.setCount(model.getSummaryDesc());
            this.praiseView.setTextColor(Color.parseColor(model.getSummaryDate().equals("1") ? "#ff463c" : "#353535"));
        }
    }
}
