/*
 * Shows the head comment of a reply-detail page from a CommentStatModel, with the same praise flow
 * as ReplyDetailContentVH. A praise tap passes isDoubleClick and sends a UsefulRequest, and
 * onPraiseResponse marks the model praised and raises the count. Tapping the row asks the hosting
 * CommentReplyDetailActivity to prepare a reply from statColor, statValue and statNote.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.CommentReplyDetailActivity;
import com.dangdang.buy2.comment.model.CommentStatModel;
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

public class ReplyDetailTitleVH extends DDCommonVH {

    public static ChangeQuickRedirect patchRedirect;
    private final CircleImageView headImage;
    private final TextView nameView;
    private final TextView dateView;
    private final TextView contentView;
    private final EasyTextView praiseView;
    /** 点击时间，用于区分连续点击 */
    private long lastClickTime;

    @Override
    public void onBind(int position, Object data) {
        final CommentStatModel model = (CommentStatModel) data;
        if (PatchProxy.proxy(new Object[]{position, model}, this, patchRedirect, false, 11437, new Class[]{int.class, CommentStatModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(context, model.getStatUnit(), headImage);
        headImage.setBorderColor(Color.parseColor("#E8E8E8"));
        headImage.setBorderWidth(StringUtils.dpToPx(root.getContext(), 0.5));
        nameView.setText(model.getStatValue());
        dateView.setText(model.getStatSuffix());
        contentView.setText(model.getStatKey());
        // statLabel "1" gives the red praised colour and anything else grey. getStatLabel must not
        // be null, since equals is called on it.
        praiseView.setTextColor(Color.parseColor(model.getStatLabel().equals("1") ? "#ff463C" : "#353535"));
        // An empty or null statIcon is shown as 0.
        praiseView.setCount(TextUtils.isEmpty(model.getStatIcon()) ? "0" : model.getStatIcon());

        praiseView.setOnClickListener(v -> onPraiseClick(model, v));
        // Set on every bind so each lambda captures this bind's model.
        root.setOnClickListener(v -> onTitleClick(model, v));
    }

    public ReplyDetailTitleVH(Context context, View rootView) {
        super(context, rootView);
        headImage = (CircleImageView) rootView.findViewById(R.id.civ_product_comment_head);
        nameView = (TextView) rootView.findViewById(R.id.tv_reply_name);
        dateView = (TextView) rootView.findViewById(R.id.tv_reply_date);
        contentView = (TextView) rootView.findViewById(R.id.tv_reply_content);
        praiseView = (EasyTextView) rootView.findViewById(R.id.tv_praise);
    }

    @SensorsDataInstrumented
    private void onPraiseClick(CommentStatModel model, View view) {
        if (PatchProxy.proxy(new Object[]{model, view}, this, patchRedirect, false, 11442, new Class[]{CommentStatModel.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 11438, new Class[]{CommentStatModel.class}, Void.TYPE).isSupported) {
            if (!isDoubleClick()) {
                // The request gets statTip, statHint, statFooter, statColor and statCount in that
                // order; statColor is also what onTitleClick passes to prepareReply.
                UsefulRequest request = new UsefulRequest(context, model.getStatTip(), model.getStatHint(), model.getStatFooter(), model.getStatColor(), model.getStatCount());
                request.setShowLoading(false);
                request.setShowToast(false);
                // Loading view and automatic toast are off; onPraiseResponse handles the result.
                request.asyncJsonRequest(() -> ReplyDetailTitleVH.this.onPraiseResponse(request, model));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTitleClick(CommentStatModel model, View view) {
        if (PatchProxy.proxy(new Object[]{model, view}, this, patchRedirect, false, 11441, new Class[]{CommentStatModel.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The context must be a CommentReplyDetailActivity, or this cast throws
        // ClassCastException.
        if (context != null) {
            ((CommentReplyDetailActivity) context).prepareReply(
                    model.getStatColor(), model.getStatValue(), model.getStatNote());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Protected, so a subclass may change the throttle. Taps 1 to 499 ms after the last accepted
     * tap return true, and only accepted taps move lastClickTime. After taps at 1000 and 1200 ms,
     * one at 1550 ms is accepted, since it is 550 ms after 1000.
     */
    protected boolean isDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11439, new Class[0], Boolean.TYPE);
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

    private void onPraiseResponse(UsefulRequest request, CommentStatModel model) {
        if (PatchProxy.proxy(new Object[]{request, model}, this, patchRedirect, false, 11440, new Class[]{UsefulRequest.class, CommentStatModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.context == null) {
            return;
        }
        // A failure with error code 420008 still marks the comment praised; other failures toast
        // the server message and leave the model unchanged.
        if (!request.checkResponse() && request.getErrorCode() != 420008) {
            ToastManager.make(this.context).show(request.getErrorMsg());
        } else {
            model.setStatLabel("1");
            // Only a numeric count is raised, for example "9" to "10"; other text is left as it
            // is.
            if (StringUtils.isNumeric(model.getStatIcon()))
                model.setStatIcon("" + (Integer.parseInt(model.getStatIcon()) + 1));
            this.praiseView.setCount(model.getStatIcon());
            // Recomputed from the label just set to "1", so it is always the red colour here.
            this.praiseView.setTextColor(Color.parseColor(model.getStatLabel().equals("1") ? "#ff463C" : "#353535"));
        }
    }
}
